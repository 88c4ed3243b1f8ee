/*
 * Single callback delivering an uploaded document's path, name and id.
 */
package com.ixrino.circulation.interfaces;

public interface OnDocumentUpload {

    void onDocumentUpload(String path, String doc_name, String doc_id);
}
