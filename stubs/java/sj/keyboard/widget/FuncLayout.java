// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// The panel area under the input: holds function views (such as the emoticon pager) by key and
// shows one at a time at a set height, telling its listeners when a panel opens (a(height)) and
// when it closes (c()).
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FuncLayout extends LinearLayout {
    public interface b_2 {
        void a(int height);

        void c();
    }

    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<b_2> listeners = new ArrayList<>();
    private int funcHeight;
    private int shownKey = Integer.MIN_VALUE;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        funcHeight = (int) (220 * context.getResources().getDisplayMetrics().density);
    }

    public void addFuncView(int key, View view) {
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The height of an open panel, in pixels. */
    public void setFuncHeight(int height) {
        this.funcHeight = height;
        if (isFuncViewShown()) {
            getLayoutParams().height = height;
            requestLayout();
        }
    }

    public void addOnFuncKeyBoardListener(b_2 listener) {
        listeners.add(listener);
    }

    public boolean isFuncViewShown() {
        return shownKey != Integer.MIN_VALUE;
    }

    public int getShownKey() {
        return shownKey;
    }

    /** Opens the panel with this key, or closes it when it is the one open. */
    public void toggleFuncView(int key) {
        if (shownKey == key) {
            hideAllFuncView();
        } else {
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        if (funcViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        shownKey = key;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = funcHeight;
            setLayoutParams(lp);
        }
        setVisibility(VISIBLE);
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.a(funcHeight);
        }
    }

    public void hideAllFuncView() {
        if (!isFuncViewShown()) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        shownKey = Integer.MIN_VALUE;
        setVisibility(GONE);
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.c();
        }
    }
}
