package com.ixrino.circulation.stickyHeader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the rows at the top of a RecyclerView drawn over them while they scroll. The
 * KmStickyListener (the adapter) says which row heads each row, which layout it uses and how it
 * is filled; the next header pushes the current one up as it reaches the top.
 */
public class KmHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final KmStickyListener listener;
    private View header;
    private int headerLayout;

    public KmHeaderItemDecoration(KmStickyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = listener.getHeaderPositionForItem(topPosition);
        View currentHeader = getHeader(parent, headerPosition);
        View next = childInContact(parent, currentHeader.getBottom(), headerPosition);
        canvas.save();
        int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
        if (nextPosition != RecyclerView.NO_POSITION && listener.isHeader(nextPosition)) {
            canvas.translate(0, next.getTop() - currentHeader.getHeight());
        }
        currentHeader.draw(canvas);
        canvas.restore();
    }

    private View getHeader(RecyclerView parent, int headerPosition) {
        int layout = listener.getHeaderLayout(headerPosition);
        if (header == null || headerLayout != layout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(header, headerPosition);
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        header.measure(ViewGroup.getChildMeasureSpec(width, parent.getPaddingLeft() + parent.getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(height, parent.getPaddingTop() + parent.getPaddingBottom(), params.height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /**
     * The row, other than the current header's own, that spans the given height line.
     */
    private View childInContact(RecyclerView parent, int contactPoint, int headerPosition) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint
                    && parent.getChildAdapterPosition(child) != headerPosition) {
                return child;
            }
        }
        return null;
    }
}
