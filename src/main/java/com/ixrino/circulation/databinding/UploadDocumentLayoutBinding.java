package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

/**
 * Binding for upload_document_layout, the documents section included in lead_interested_layout.
 * The layout has no id views, so the binding only holds the root.
 */
public abstract class UploadDocumentLayoutBinding extends ViewDataBinding {
  protected UploadDocumentLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UploadDocumentLayoutBinding)DataBindingUtil.<UploadDocumentLayoutBinding>inflate(inflater, R.layout.upload_document_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root view to one.
   */
  @NonNull
  public static UploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UploadDocumentLayoutBinding)DataBindingUtil.<UploadDocumentLayoutBinding>inflate(inflater, R.layout.upload_document_layout, null, false, component);
  }

  public static UploadDocumentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout; the cast assumes the binding found for it is of
   * this type.
   */
  public static UploadDocumentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (UploadDocumentLayoutBinding)bind(component, view, R.layout.upload_document_layout);
  }
}
