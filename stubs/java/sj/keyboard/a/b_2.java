// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// The emoticon pager's adapter: every page of every page set added with b(), in order. Each page's
// view comes from the page (made once by its page set's listener and then reused).
package sj.keyboard.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.b.c_2;

@SuppressWarnings("rawtypes")
public class b_2 extends PagerAdapter {
    private final List<c_2> pageSets = new ArrayList<>();

    public void b(c_2 pageSet) {
        pageSets.add(pageSet);
        notifyDataSetChanged();
    }

    public List<c_2> getPageSetEntityList() {
        return pageSets;
    }

    /** The pager position of the first page of a page set. */
    public int getPageSetStartPosition(c_2 pageSet) {
        int position = 0;
        for (c_2 set : pageSets) {
            if (set == pageSet) {
                return position;
            }
            position += set.getPageEntityList().size();
        }
        return 0;
    }

    public sj.keyboard.b.b_2 getPageEntity(int position) {
        for (c_2 set : pageSets) {
            if (position < set.getPageEntityList().size()) {
                return set.getPageEntityList().get(position);
            }
            position -= set.getPageEntityList().size();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (c_2 set : pageSets) {
            count += set.getPageEntityList().size();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getPageEntity(position).a(container, position);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
