package com.taltator.guides.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Drag for the items of a RecyclerView list: a long press on an item picks it up, a copy of it
 * follows the finger (over the whole window), the items move aside as it passes them, and the list
 * scrolls when it nears the list's top or bottom edge. Let go over the remove bar, the item is
 * taken out of the list; {@link #undoRemoval()} puts the last one taken out back.
 * <p>
 * The list is the adapter's own list; the adapter may show views before the items (a header), as
 * many as it counts more than the list holds.
 */
public class DragAdapter implements RecyclerView.OnItemTouchListener {

    /**
     * The screen that holds the remove bar an item can be dropped on.
     */
    public interface RemoveBarHolder {
        View getRemoveBarView();

        void setRemoveBarActive(boolean active);

        void onDropOnRemoveBar();

        void displayRemoveBar();

        void dismissRemoveBar();
    }

    public interface DragListener {
        void onDragStarted();

        /**
         * The drag of draggedObject is over: it was let go in the list (maybe at another place) or
         * on the remove bar (then onItemRemoved came before), or undo put it back in the list.
         */
        void onDragEnded(Object draggedObject);

        void onItemRemoved(Object item);

        void onRemoveBarEntered();

        void onRemoveBarExited();

        void onRemoveBarDrop();

        /**
         * The list scrolled by pixels (negative: up) during a drag.
         */
        void onDragScrolled(int pixels);
    }

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> adapter;
    private final List<Object> items;
    private final View removeBar;
    private final GestureDetector gestureDetector;
    /**
     * How near the list's top or bottom edge the finger scrolls the list, and by how much each move.
     */
    private final int scrollEdge;
    private final int scrollStep;
    private DragListener dragListener;

    private Object draggedItem;
    private int draggedIndex;
    private View draggedView;
    private BitmapDrawable shadow;
    private final Rect shadowStart = new Rect();
    private float startX;
    private float startY;
    private boolean overRemoveBar;

    private Object removedItem;
    private int removedIndex;

    @SuppressWarnings("unchecked")
    public DragAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, List<?> items, View removeBar) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = (List<Object>) items;
        this.removeBar = removeBar;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        this.scrollEdge = (int) (48 * density);
        this.scrollStep = (int) (16 * density);
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                startDrag(e);
            }
        });
        recyclerView.addOnItemTouchListener(this);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Puts the item last taken out by a drop on the remove bar back at its place, and ends its drag
     * again, now with the item in the list. Does nothing when there is none.
     */
    public void undoRemoval() {
        if (removedItem == null) {
            return;
        }
        Object item = removedItem;
        removedItem = null;
        int index = Math.min(removedIndex, items.size());
        int header = headerCount();
        items.add(index, item);
        adapter.notifyItemInserted(index + header);
        if (dragListener != null) {
            dragListener.onDragEnded(item);
        }
    }

    /**
     * The list was replaced: a drag under way ends and nothing is left to undo.
     */
    public void reset() {
        removedItem = null;
        if (draggedItem != null) {
            endDrag();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (draggedItem == null) {
            gestureDetector.onTouchEvent(e);
        }
        return draggedItem != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (draggedItem == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                drag(e);
                break;
            case MotionEvent.ACTION_UP:
                drag(e);
                drop();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (overRemoveBar) {
                    overRemoveBar = false;
                    if (dragListener != null) {
                        dragListener.onRemoveBarExited();
                    }
                }
                endDrag();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private int headerCount() {
        return adapter.getItemCount() - items.size();
    }

    private void startDrag(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return;
        }
        int index = recyclerView.getChildAdapterPosition(child) - headerCount();
        if (index < 0 || index >= items.size()) {
            return;
        }
        draggedItem = items.get(index);
        draggedIndex = index;
        draggedView = child;
        overRemoveBar = false;
        int[] listInWindow = new int[2];
        recyclerView.getLocationInWindow(listInWindow);
        startX = listInWindow[0] + e.getX();
        startY = listInWindow[1] + e.getY();
        showShadow(child);
        child.setAlpha(0f);
        // the drag keeps the touch: no parent (sliding panel, map frame) takes it over
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        if (dragListener != null) {
            dragListener.onDragStarted();
        }
    }

    private void showShadow(View child) {
        if (child.getWidth() <= 0 || child.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
        child.draw(new Canvas(bitmap));
        shadow = new BitmapDrawable(child.getResources(), bitmap);
        shadow.setAlpha(220);
        int[] childInWindow = new int[2];
        child.getLocationInWindow(childInWindow);
        shadowStart.set(childInWindow[0], childInWindow[1], childInWindow[0] + child.getWidth(), childInWindow[1] + child.getHeight());
        shadow.setBounds(shadowStart);
        ((ViewGroup) recyclerView.getRootView()).getOverlay().add(shadow);
    }

    private void drag(MotionEvent e) {
        int[] listInWindow = new int[2];
        recyclerView.getLocationInWindow(listInWindow);
        float x = listInWindow[0] + e.getX();
        float y = listInWindow[1] + e.getY();
        if (shadow != null) {
            Rect bounds = new Rect(shadowStart);
            bounds.offset((int) (x - startX), (int) (y - startY));
            shadow.setBounds(bounds);
            recyclerView.getRootView().invalidate();
        }

        boolean overBar = isOverRemoveBar(x, y);
        if (overBar != overRemoveBar) {
            overRemoveBar = overBar;
            if (dragListener != null) {
                if (overBar) {
                    dragListener.onRemoveBarEntered();
                } else {
                    dragListener.onRemoveBarExited();
                }
            }
        }
        if (!overBar) {
            moveUnder(e.getX(), e.getY());
            scrollNearEdge(e.getY());
        }
    }

    private boolean isOverRemoveBar(float x, float y) {
        if (removeBar == null || !removeBar.isShown()) {
            return false;
        }
        int[] barInWindow = new int[2];
        removeBar.getLocationInWindow(barInWindow);
        return x >= barInWindow[0] && x < barInWindow[0] + removeBar.getWidth()
                && y >= barInWindow[1] && y < barInWindow[1] + removeBar.getHeight();
    }

    /**
     * Moves the dragged item to the place of the item under the finger.
     */
    private void moveUnder(float x, float y) {
        View child = recyclerView.findChildViewUnder(x, y);
        if (child == null) {
            return;
        }
        int header = headerCount();
        int index = recyclerView.getChildAdapterPosition(child) - header;
        if (index < 0 || index >= items.size() || index == draggedIndex) {
            return;
        }
        items.add(index, items.remove(draggedIndex));
        adapter.notifyItemMoved(draggedIndex + header, index + header);
        draggedIndex = index;
    }

    private void scrollNearEdge(float y) {
        int dy;
        if (y < scrollEdge) {
            dy = -scrollStep;
        } else if (y > recyclerView.getHeight() - scrollEdge) {
            dy = scrollStep;
        } else {
            return;
        }
        int before = recyclerView.computeVerticalScrollOffset();
        recyclerView.scrollBy(0, dy);
        int scrolled = recyclerView.computeVerticalScrollOffset() - before;
        if (scrolled != 0 && dragListener != null) {
            dragListener.onDragScrolled(scrolled);
        }
    }

    private void drop() {
        if (!overRemoveBar) {
            endDrag();
            return;
        }
        Object item = draggedItem;
        int index = draggedIndex;
        if (dragListener != null) {
            dragListener.onRemoveBarDrop();
        }
        clearDrag();
        items.remove(index);
        adapter.notifyItemRemoved(index + headerCount());
        removedItem = item;
        removedIndex = index;
        if (dragListener != null) {
            dragListener.onItemRemoved(item);
            dragListener.onDragEnded(item);
        }
    }

    private void endDrag() {
        Object item = draggedItem;
        clearDrag();
        if (dragListener != null) {
            dragListener.onDragEnded(item);
        }
    }

    private void clearDrag() {
        if (shadow != null) {
            ((ViewGroup) recyclerView.getRootView()).getOverlay().remove(shadow);
            shadow = null;
        }
        if (draggedView != null) {
            draggedView.setAlpha(1f);
        }
        draggedView = null;
        draggedItem = null;
        overRemoveBar = false;
    }
}
