// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// The grid adapter of one emoticon page: a cell per emoticon, the delete key in the page's last
// cell when the page asks for it, empty cells between. Each cell is filled by the b_2 binder when
// one is set, else by showing the image and reporting taps to the listener. Cells are a(int)
// pixels high, stretched to fill the page's height by at most the a(double) factor.
package sj.keyboard.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.util.List;

import sj.keyboard.b.b_2;

public class a_2<T> extends BaseAdapter {
    /** One cell: the root view, the layout behind the image, and the image. */
    public static class a_3 {
        public View a;
        public View b;
        public ImageView c;
    }

    private final Context context;
    private final b_2 page;
    private final sj.keyboard.c.a_2 listener;
    private double itemHeightMaxRatio = 1.0;
    private int itemHeight;
    private sj.keyboard.c.b_2<Object> binder;

    public a_2(Context context, b_2 page, sj.keyboard.c.a_2 listener) {
        this.context = context;
        this.page = page;
        this.listener = listener;
        this.itemHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    /** The most a cell may be stretched, as a multiple of its height, to fill the page. */
    public void a(double itemHeightMaxRatio) {
        this.itemHeightMaxRatio = itemHeightMaxRatio;
    }

    /** The cell height in pixels. */
    public void a(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void a(sj.keyboard.c.b_2<Object> binder) {
        this.binder = binder;
    }

    private List<?> emoticons() {
        return page.getEmoticonList();
    }

    private boolean hasDelete() {
        return page.getDelBtnStatus() == b_2.a_2.LAST;
    }

    @Override
    public int getCount() {
        return hasDelete() ? page.getLine() * page.c() : emoticons().size();
    }

    @Override
    public Object getItem(int position) {
        return position < emoticons().size() ? emoticons().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isDelete(int position) {
        return hasDelete() && position == getCount() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        a_3 holder;
        if (convertView == null) {
            holder = new a_3();
            FrameLayout root = new FrameLayout(context);
            FrameLayout layout = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int pad = itemHeight / 8;
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            holder.a = root;
            holder.b = layout;
            holder.c = image;
            root.setTag(holder);
            convertView = root;
        } else {
            holder = (a_3) convertView.getTag();
        }
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight(parent)));

        final Object item = getItem(position);
        final boolean isDelete = isDelete(position);
        if (binder != null) {
            binder.a(position, parent, holder, item, isDelete);
        } else if (item != null || isDelete) {
            if (item instanceof sj.keyboard.b.a_2) {
                try {
                    sj.keyboard.d.a.b_2.a(context).a(((sj.keyboard.b.a_2) item).a(), holder.c);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            holder.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.a(item, 0, isDelete);
                    }
                }
            });
        }
        return convertView;
    }

    private int cellHeight(ViewGroup parent) {
        int lines = Math.max(page.getLine(), 1);
        int available = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        if (available <= 0) {
            return itemHeight;
        }
        int fill = available / lines;
        return Math.max(itemHeight, Math.min(fill, (int) (itemHeight * itemHeightMaxRatio)));
    }
}
