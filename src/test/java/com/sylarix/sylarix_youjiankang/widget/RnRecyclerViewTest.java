/*
 * Checks that an RnRecyclerView under a parent that swallows layout requests still lays out its
 * children after requestLayout. A counting LinearLayoutManager records each onLayoutChildren pass
 * in the shared layouts field. The test lets the first layout settle, takes a baseline, requests
 * layout, runs one main-looper pass and expects the count to rise.
 */
package com.sylarix.sylarix_youjiankang.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RnRecyclerViewTest {
    /**
     * Bumped by the layout manager on every layout pass and read only as a before/after
     * difference, so its starting value does not matter.
     */
    private int layouts;

    @Test
    public void requestLayoutLaysChildrenOutOnTheNextLoopPass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RnRecyclerView list = new RnRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                layouts++;
                super.onLayoutChildren(recycler, state);
            }
        });
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // React Native's view groups ignore layout requests and leave layout to JS.
        FrameLayout reactParent = new FrameLayout(activity) {
            @Override
            public void requestLayout() {
            }
        };
        // This parent's requestLayout does nothing, so the list's request stops here and never
        // reaches the window's traversal.
        reactParent.addView(list);
        activity.setContentView(reactParent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        int before = layouts;
        list.requestLayout();
        // idle runs only tasks already due and does not move the clock, so the layout has to come
        // from work posted to run now.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layouts > before);
    }
}
