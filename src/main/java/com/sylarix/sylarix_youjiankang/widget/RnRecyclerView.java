/*
 * A RecyclerView whose every layout request also posts a manual layout and onLayout at its current
 * bounds, which run on a later turn of the UI thread's message loop.
 */
package com.sylarix.sylarix_youjiankang.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RnRecyclerView  extends RecyclerView {
    private boolean mRequestedLayout = false;

    public RnRecyclerView(Context context) {
        super(context);
    }

    public RnRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RnRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void requestLayout() {
        super.requestLayout();
        mRequestedLayout = true;
        //稍后手动执行一次布局
        post(new Runnable() {
            @Override
            public void run() {
                mRequestedLayout = false;
                layout(getLeft(), getTop(), getRight(), getBottom());
                onLayout(false, getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }
}
