/*
 * Builds a bottom-anchored, full-width list dialog. The constructor caches the default display,
 * build() inflates the layout, finds its views and creates the Dialog, addItem() queues text and
 * listener pairs, and show() turns that queue into rows before displaying. build() must be called
 * before setCancelable, setCanceledOnTouchOutside or show, because those use the dialog it
 * creates. A row click reports the row's 1-based position to that row's listener and then
 * dismisses the dialog, while the cancel view only dismisses.
 */
package com.torvenia.eric.ui.wigdets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvenia.eric.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 高仿IOS ActionSheet底部弹出框
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private TextView cancelView;
    private TextView titleView;
    private LinearLayout contentLayout;
    private ScrollView scrollView;
    /**
     * Supplies the screen width for the sheet's minimum width and, when there are many items, the
     * screen height that caps the list.
     */
    private Display display;
    private View titleLine;
    /**
     * Stays null until the first addItem call; buildItems treats null and empty alike and adds no
     * rows.
     */
    private List<SheetItem> items;
    private boolean cancelable = false;

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ActionSheetDialog build() {

        View view = LayoutInflater.from(context).inflate(
                R.layout.view_actionsheet, null);
        // Forces the sheet to span the full screen width even if the inflated content is narrower.
        view.setMinimumWidth(display.getWidth());
        // 获取自定义Dialog布局中的控件
        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        cancelView = (TextView) view.findViewById(R.id.txt_cancel);
        titleLine = view.findViewById(R.id.line_below_title);

        // 定义Dialog布局和参数
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when the click happens, by which point build has assigned it
                // below.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogsStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window flush with the bottom-left corner chosen by the gravity
        // above.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem 条目名称
     * @param listener 条目点击监听
     * @return this
     */
    public ActionSheetDialog addItem(String strItem,OnSheetItemClickListener listener) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }
        items.add(new SheetItem(strItem, listener));
        return this;
    }

    /**
     * 设置条目布局
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void buildItems() {
        // With no queued items nothing is added to the list area.
        if (items == null || items.size() <= 0){
            return;
        }

        int size = items.size();

        // 高度增加:上下布局的padding+分割线高度+字体距离上下边界高度（3个空格高度）
        int height = 0;

        // 添加条目过多的时候控制高度
        if (size >= 7) {
            // 物理像素 显示区域高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)scrollView.getLayoutParams();
            // From seven items on, the scroll area is capped at half the display height, e.g. 960
            // px on a 1920 px tall screen, so the list scrolls instead of growing; fewer items
            // keep the layout's own height.
            params.height = display.getHeight()/2;
            scrollView.setLayoutParams(params);
        }

        // 循环添加条目
        for (int index = 1; index <= size; index++) {
            // index runs from 1 so it can serve directly as the reported position, while the list
            // itself is 0-based.
            SheetItem sheetItem = items.get(index - 1);
            String strItem = sheetItem.text;
            SheetColor color = sheetItem.color;
            final OnSheetItemClickListener listener = sheetItem.listener;
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setGravity(Gravity.CENTER);

            // Adds a 2 px line before every row except the first, so n items get n-1 separators.
            if (index > 1) {
                View view = new View(context);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                view.setLayoutParams(lp);
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e7e7));
                contentLayout.addView(view);
            }

            // 对每个条目的按下抬起效果进行处理
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.actionsheet_item_selector));

            // 字体颜色判断
            if (color == null) {
                // With no SheetColor the row uses the default text color resource; otherwise the
                // enum's hex string is parsed.
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_3c3c3c));
            }else{
                textView.setTextColor(Color.parseColor(color.getHexColor()));
            }

            // 高度50dp+距离上下字体4个空格高度
            height = (int) (54 * context.getResources().getDisplayMetrics().density + 0.5f);
            // Converts 54 dp to pixels with rounding: at density 2.0, 54*2.0+0.5 = 108.5 truncates
            // to 108 px; at 1.5 it gives 81.5, so 81 px.
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

            final int position = index;

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the 1-based position, so the third added item reports 3, then
                    // dismisses the dialog after the listener returns.
                    listener.onClick(position);
                    dialog.dismiss();
                }
            });

            contentLayout.addView(textView);
        }
    }

    public void show() {
        // Rows are built here rather than in addItem, so items added at any time between build and
        // show all appear.
        buildItems();
        dialog.show();
    }

    /**
     * @Description 点击事件监听者
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * @Description 条目对象
     */
    public class SheetItem {
        String text;
        OnSheetItemClickListener listener;
        SheetColor color;

        public SheetItem(String name, OnSheetItemClickListener listener) {
            this.text = name;
            this.listener = listener;
        }
    }

    /**
     * @Description 字体颜色
     */
    public enum SheetColor {
        /**
         * Hex strings in the format Color.parseColor accepts in buildItems.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private String hexColor;

        // 构造方法前缀相当于自动生成：private 构造（）｛}
        SheetColor(String hexColor) {
            this.hexColor = hexColor;
        }

        public String getHexColor() {
            return hexColor;
        }
    }

}
