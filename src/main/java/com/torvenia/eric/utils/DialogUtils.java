/*
 * Static helpers that build and show the app's dialogs: one shared loading spinner, message
 * dialogs built through SteamDialog.Builder, a mission reward dialog, Steam binding prompts, and
 * the bet side-switch confirmations. The spinner lives in one static field, so showLoading
 * replaces any earlier spinner and goneLoading removes it. The switch dialogs call showLoading
 * right before asking the BetDetailPresenter to switch, and nothing in this class hides the
 * spinner after that call. Bet sides are coded 1 left, 2 centre, 3 right, and getSelectIndex with
 * getSwitchSelectTeamOddId turn those codes into the odd ids passed to switchTeam.
 */
package com.torvenia.eric.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.achievement.AwardsBean;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.model.bet.BetDetailMyBet;
import com.torvenia.eric.mvp2.BetDetailPresenter;
import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.ui.activity.mine.info.SteamTradeUrlActivity;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.wigdets.CustomAwardsLayout;
import com.torvenia.eric.ui.wigdets.SteamDialog;

/**
 * Dialog 工具类
 */

public class DialogUtils {

    /**
     * The one spinner shown by showLoading. Being static, it keeps a reference to the Context it
     * was built with until goneLoading clears it or the next showLoading replaces it.
     */
    private static Dialog mLoadingDialog;
    private static boolean isTouch = false;

    public static void showLoading(Context context) {
        // Dismissing first keeps at most one spinner on screen, so two showLoading calls in a row
        // leave only the second spinner.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

        try {
            View mLoadingView = View.inflate(context, R.layout.layout_toast_response, null);

            // The layout is shared with the toast response view, so the text is hidden to show
            // only the progress indicator.
            mLoadingView.findViewById(R.id.toast_progress).setVisibility(View.VISIBLE);
            mLoadingView.findViewById(R.id.toast_text).setVisibility(View.GONE);

            mLoadingDialog = new Dialog(context, R.style.ToastDialog);
            // Neither the back key nor a touch outside closes the spinner, so it stays up until
            // goneLoading or another showLoading runs.
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(mLoadingView);
            mLoadingDialog.show();


        } catch (Exception e) {
            // A failure while inflating or showing is only printed. If show() is what throws,
            // mLoadingDialog still holds the dialog that never appeared.
            e.printStackTrace();
        }
    }

    public static void goneLoading() {
        try {
            if (mLoadingDialog != null) {
                // The field is cleared only when the dialog is showing. A dialog that exists but
                // is hidden stays in the field until the next showLoading dismisses and replaces
                // it.
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否需要显示登录
     */
    public static boolean isNeedShowLoginDialog(final Context context) {
        // A non-empty "uid" preference counts as logged in. When it is missing or empty,
        // LaunchActivity is started right here and true is returned, so a caller that gets true
        // should stop its own action.
        String token = PreferenceUtils.getPrefString(context, "uid", "");
        if (!TextUtils.isEmpty(token)) {
            return false;
        }
        Intent intent = new Intent(context, LaunchActivity.class);
        context.startActivity(intent);
        return true;
    }

    public static void show(Context context, String tip) {
        // Status 200 is not 406, so only the tip is shown, with no title, no confirm text and no
        // listener.
        DialogUtils.show(context, "", tip, "", 200, null);
    }

    public static void show(Context context, String tip, int status) {
        DialogUtils.show(context, "", tip, "", status, null);
    }

    public static void show(Context context, String tip, String tx, int status, SteamDialog.MainButtonListener listener) {
        DialogUtils.show(context, "", tip, tx, status, listener);
    }

    public static void show(Context context, String tip, String tx, SteamDialog.MainButtonListener listener) {
        DialogUtils.show(context, "", tip, tx, 200, listener);
    }

    /**
     * An empty title, tip or button text is simply not set on the builder. A tip of "timeout" in
     * any letter case is replaced by a fixed timeout message. Status 406 overrides the button text
     * with the 406 string resource and makes the button open LaunchActivity, so any listener
     * passed together with 406 is never used. For any other status the listener is attached only
     * when it is not null.
     */
    public static void show(Context context, String title, String tip, String tx, int status, SteamDialog.MainButtonListener listener) {
        try {
            SteamDialog.Builder builder = new SteamDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            if (!TextUtils.isEmpty(tip)) {
                if (tip.equalsIgnoreCase("timeout")) {
                    builder.setSubtitle("请求数据超时o(╯□╰)o");
                } else {
                    builder.setSubtitle(tip);
                }
            }
            if (!TextUtils.isEmpty(tx)) {
                builder.setConfirmText(tx + " >");
            }

            if (status == 406) {
                // The parameter is not declared final, so a final copy is needed for the anonymous
                // listener to capture it.
                final Context ct = context;
                builder.setConfirmText(context.getResources().getString(R.string.dialog_status_406_btn_tx) + " >");
                builder.setMainListener(new SteamDialog.MainButtonListener() {
                    @Override
                    public void onMainButtonClicked() {
                        Intent intent = new Intent(ct, LaunchActivity.class);
                        ct.startActivity(intent);
                    }
                });
            } else if (listener != null) {
                builder.setMainListener(listener);
            }
            builder.show();

        } catch (Exception e) {
            // Any exception from building or showing is printed and no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Unlike the overloads above, this one passes every text and the listener to the builder as
     * given, with no empty checks and no catch.
     */
    public static void show(Context context, String subTitle, String confirm, String cancel, SteamDialog.MainButtonListener listener) {
        SteamDialog.Builder builder = new SteamDialog.Builder(context);
        builder.setSubtitle(subTitle);
        builder.setConfirmText(confirm);
        builder.setCancelText(cancel);
        builder.setMainListener(listener);
        builder.show();
    }

    public static void showErrorTip(Context context, String tip) {
        SteamDialog.Builder orderBuilder = new SteamDialog.Builder(context);
        // The tip goes into the title rather than the subtitle, and no button text or listener is
        // set.
        orderBuilder.setTitle(tip);
        orderBuilder.show();
    }

    /**
     * 显示任务
     */
    public static void showMissionDialog(Context context, AwardsBean bean, String top, String center, String bottom, final NoDoubleClickListener listener) {
        // listener is called unguarded when the receive button is clicked, so it must not be null.
        // It runs before the dialog is dismissed.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_misson_awards, null);
        CustomAwardsLayout layout = (CustomAwardsLayout) view.findViewById(R.id.awards_layout);
        TextView btn_receive = (TextView) view.findViewById(R.id.btn_receive);
        layout.bindAward(bean, top, center, bottom);
        // The dialog is shown first and then captured by the click handler, which dismisses it
        // after the receive action.
        final SteamDialog dialog = new SteamDialog.Builder(context).setCustomView(view).show();

        btn_receive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    /**
     * 提示绑定 steamID
     */
    public static void showNeedSteamIDBind(final Context context) {
        // Both buttons start AgreementActivity and then dismiss the dialog. The bind button passes
        // AgreementType "set_steam_id"; the help button passes "BIND_STREAM" together with a title
        // taken from the FAQ title array.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_steam_need_bind, null);
        TextView content = (TextView) view.findViewById(R.id.title);
        TextView btnBind = (TextView) view.findViewById(R.id.compareBtn);
        TextView btnNeed = (TextView) view.findViewById(R.id.compareBtn2);
        content.setText(context.getResources().getString(R.string.dialog_steam_no_bind));
        btnNeed.setText(context.getResources().getString(R.string.dialog_steam_help));
        btnBind.setText(context.getResources().getString(R.string.dialog_steam_bind) + " >");
        final SteamDialog steamDialog = new SteamDialog.Builder(context).setCustomView(view).show();
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("AgreementType", "set_steam_id");
                context.startActivity(intent);
                steamDialog.dismiss();
            }
        });
        btnNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("AgreementType", "BIND_STREAM");
                // Index 0 requires item_title_faq to have at least one entry; showNeedSteamURLBind
                // reads index 1.
                intent.putExtra("INTENT_AGREEMENT_TITLE", context.getResources().getStringArray(R.array.item_title_faq)[0]);
                context.startActivity(intent);
                steamDialog.dismiss();
            }
        });
    }

    /**
     * 更新
     */
    public static void showUpdateVersionDialog(Context context, String title, String desc, String url, boolean forcedUpdate) {
    }

    /**
     * Side codes shared by both switch dialogs, getSelectIndex and getSwitchSelectTeamOddId: 1 is
     * the left team, 2 the centre, which the three-way dialog labels with bet_draw_text, and 3 the
     * right team.
     */
    public static final int BET_SWITCH_TEAM_LEFT = 1;
    public static final int BET_SWITCH_TEAM_CENTER = 2;
    public static final int BET_SWITCH_TEAM_RIGHT = 3;

    /**
     * 单队换边
     */
    public static void showChangeTeamDialogOne(final Context context, final BetDetailInfo.BodyEntity betDetailInfo, final BetDetailMyBet.BodyEntity betLocalInfo, final int position, final int betType, final BetDetailPresenter Mvp2) {
        // Two-sided switch: position is the side the bet is on now, and the dialog shows the other
        // side. Position 1 shows the right team; any other value, 2 included, shows the left team.
        // betType 3 reads gold odds and the gold stake; betType 1 reads the dota item cost, and
        // any other type reads the csgo cost, both with item odds.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_item_one, null);
        TextView team = (TextView) view.findViewById(R.id.team_name);
        TextView rate = (TextView) view.findViewById(R.id.p_rate_count);
        TextView getRate = (TextView) view.findViewById(R.id.may_gain_count);
        TextView confirm = (TextView) view.findViewById(R.id.confirm_change);

        String wining;
        switch (position) {
            case BET_SWITCH_TEAM_LEFT:
                team.setText(betDetailInfo.getTeam().getRight().getName());
                rate.setText(betType == 3 ? betDetailInfo.getOdd().getRight().getGold() : betDetailInfo.getOdd().getRight().getItem());
                // Gold payout is stake times odds, truncated by the int cast: stake "100" at odds
                // "1.857" gives 185.7 and shows "185 P". For items, cost "12.5" at odds "1.8"
                // gives 22.5, formatted by MathUtil.doubleResultTo2Decimal after "$". Only the
                // first gold entry is read, so the list must be non-empty, and a non-numeric
                // string throws before the dialog is shown.
                wining = betType == 3 ? (int) (Double.parseDouble(betLocalInfo.getGold().get(0).getGold()) * Double.parseDouble(betDetailInfo.getOdd().getRight().getGold())) + " P" :
                        "$" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betType == 1 ? betLocalInfo.getDota().getCost() : betLocalInfo.getCsgo().getCost()) * Double.parseDouble(betDetailInfo.getOdd().getRight().getItem()));
                getRate.setText(wining);
                break;
            default:
                team.setText(betDetailInfo.getTeam().getLeft().getName());
                rate.setText(betType == 3 ? betDetailInfo.getOdd().getLeft().getGold() : betDetailInfo.getOdd().getLeft().getItem());
                wining = betType == 3 ? (int) (Double.parseDouble(betLocalInfo.getGold().get(0).getGold()) * Double.parseDouble(betDetailInfo.getOdd().getLeft().getGold())) + " P" :
                        "$" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betType == 1 ? betLocalInfo.getDota().getCost() : betLocalInfo.getCsgo().getCost()) * Double.parseDouble(betDetailInfo.getOdd().getLeft().getItem()));
                getRate.setText(wining);
                break;
        }
        // Shown only after all three texts are filled, and captured by the confirm handler below.
        final SteamDialog buyChooseDialog = new SteamDialog.Builder(context).setCustomView(view).show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyChooseDialog != null && buyChooseDialog.isShowing()) {
                    buyChooseDialog.dismiss();
                }
                // The spinner goes up before the request and is not hidden anywhere in this class.
                showLoading(context);
                // Arguments are the current side's odd id, the target side's odd id, "gold" or
                // "item", and the bet detail id. Position 1 sends left to right; any other
                // position sends right to left, matching the team shown above.
                Mvp2.switchTeam(position == BET_SWITCH_TEAM_LEFT ? betDetailInfo.getOdd().getLeft().getId() : betDetailInfo.getOdd().getRight().getId(), position == BET_SWITCH_TEAM_LEFT ? betDetailInfo.getOdd().getRight().getId() : betDetailInfo.getOdd().getLeft().getId(), betType == 3 ? "gold" : "item", betDetailInfo.getId());
            }
        });
    }

    /**
     * 双队列换边
     */
    public static void showChangeTeamDialogTwo(final Context context, final BetDetailInfo.BodyEntity betDetailInfo, final BetDetailMyBet.BodyEntity betLocalInfo, final int position, final int betType, final BetDetailPresenter Mvp2) {
        // Three-way switch: the two slots show the two sides other than position. Position 1 puts
        // the centre in the left slot and the right team in the right slot. Position 2 shows the
        // left and right teams. Any other value shows the left team and then the centre. Each
        // slot's payout is computed exactly as in showChangeTeamDialogOne.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_item_two, null);
        TextView left_name = (TextView) view.findViewById(R.id.left_name);
        TextView left_p_rate = (TextView) view.findViewById(R.id.left_p_rate);
        TextView left_p_may_get = (TextView) view.findViewById(R.id.left_p_may_get);
        TextView confirm_left = (TextView) view.findViewById(R.id.confirm_change_left);

        TextView right_name = (TextView) view.findViewById(R.id.right_name);
        TextView right_p_rate = (TextView) view.findViewById(R.id.right_p_rate);
        TextView right_p_may_get = (TextView) view.findViewById(R.id.right_p_may_get);
        TextView confirm_right = (TextView) view.findViewById(R.id.confirm_change_right);
        String wining;
        switch (position) {
            case BET_SWITCH_TEAM_LEFT:
                right_name.setText(betDetailInfo.getTeam().getRight().getName());
                right_p_rate.setText(betType == 3 ? betDetailInfo.getOdd().getRight().getGold() : betDetailInfo.getOdd().getRight().getItem());

                wining = betType == 3 ? (int) (Double.parseDouble(betLocalInfo.getGold().get(0).getGold()) * Double.parseDouble(betDetailInfo.getOdd().getRight().getGold())) + " P" :
                        "$" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betType == 1 ? betLocalInfo.getDota().getCost() : betLocalInfo.getCsgo().getCost()) * Double.parseDouble(betDetailInfo.getOdd().getRight().getItem()));
                right_p_may_get.setText(wining);

                left_name.setText(context.getResources().getString(R.string.bet_draw_text));
                // The centre side reads its odds from getCentre, in gold or item form like the
                // teams.
                left_p_rate.setText(betType == 3 ? betDetailInfo.getOdd().getCentre().getGold() : betDetailInfo.getOdd().getCentre().getItem());

                wining = betType == 3 ? (int) (Double.parseDouble(betLocalInfo.getGold().get(0).getGold()) * Double.parseDouble(betDetailInfo.getOdd().getCentre().getGold())) + " P" :
                        "$" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betType == 1 ? betLocalInfo.getDota().getCost() : betLocalInfo.getCsgo().getCost()) * Double.parseDouble(betDetailInfo.getOdd().getCentre().getItem()));
                left_p_may_get.setText(wining);
                break;
            case BET_SWITCH_TEAM_CENTER:
                right_name.setText(betDetailInfo.getTeam().getRight().getName());
                right_p_rate.setText(betType == 3 ? betDetailInfo.getOdd().getRight().getGold() : betDetailInfo.getOdd().getRight().getItem());

                wining = betType == 3 ? (int) (Double.parseDouble(betLocalInfo.getGold().get(0).getGold()) * Double.parseDouble(betDetailInfo.getOdd().getRight().getGold())) + " P" :
                        "$" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betType == 1 ? betLocalInfo.getDota().getCost() : betLocalInfo.getCsgo().getCost()) * Double.parseDouble(betDetailInfo.getOdd().getRight().getItem()));
                right_p_may_get.setText(wining);

                left_name.setText(betDetailInfo.getTeam().getLeft().getName());
                left_p_rate.setText(betType == 3 ? betDetailInfo.getOdd().getLeft().getGold() : betDetailInfo.getOdd().getLeft().getItem());

                wining = betType == 3 ? (int) (Double.parseDouble(betLocalInfo.getGold().get(0).getGold()) * Double.parseDouble(betDetailInfo.getOdd().getLeft().getGold())) + " P" :
                        "$" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betType == 1 ? betLocalInfo.getDota().getCost() : betLocalInfo.getCsgo().getCost()) * Double.parseDouble(betDetailInfo.getOdd().getLeft().getItem()));
                left_p_may_get.setText(wining);
                break;
            default:
                right_name.setText(context.getResources().getString(R.string.bet_draw_text));
                right_p_rate.setText(betType == 3 ? betDetailInfo.getOdd().getCentre().getGold() : betDetailInfo.getOdd().getCentre().getItem());

                wining = betType == 3 ? (int) (Double.parseDouble(betLocalInfo.getGold().get(0).getGold()) * Double.parseDouble(betDetailInfo.getOdd().getCentre().getGold())) + " P" :
                        "$" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betType == 1 ? betLocalInfo.getDota().getCost() : betLocalInfo.getCsgo().getCost()) * Double.parseDouble(betDetailInfo.getOdd().getCentre().getItem()));
                right_p_may_get.setText(wining);

                left_name.setText(betDetailInfo.getTeam().getLeft().getName());
                left_p_rate.setText(betType == 3 ? betDetailInfo.getOdd().getLeft().getGold() : betDetailInfo.getOdd().getLeft().getItem());

                wining = betType == 3 ? (int) (Double.parseDouble(betLocalInfo.getGold().get(0).getGold()) * Double.parseDouble(betDetailInfo.getOdd().getLeft().getGold())) + " P" :
                        "$" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betType == 1 ? betLocalInfo.getDota().getCost() : betLocalInfo.getCsgo().getCost()) * Double.parseDouble(betDetailInfo.getOdd().getLeft().getItem()));
                left_p_may_get.setText(wining);
                break;
        }
        final SteamDialog buyChooseDialog = new SteamDialog.Builder(context).setCustomView(view).show();

        confirm_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyChooseDialog != null && buyChooseDialog.isShowing()) {
                    buyChooseDialog.dismiss();
                }
                showLoading(context);
                // The target is the side in the left slot. For example, position 3 gives
                // getSelectIndex(3, true) = 1, so the request goes from the right odd id to the
                // left odd id.
                Mvp2.switchTeam(getSwitchSelectTeamOddId(position, betDetailInfo), getSwitchSelectTeamOddId(getSelectIndex(position, true), betDetailInfo), betType == 3 ? "gold" : "item", betDetailInfo.getId());
            }
        });
        confirm_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyChooseDialog != null && buyChooseDialog.isShowing()) {
                    buyChooseDialog.dismiss();
                }
                showLoading(context);
                // The target is the side in the right slot. For example, position 3 gives
                // getSelectIndex(3, false) = 2, so the request goes from the right odd id to the
                // centre odd id.
                Mvp2.switchTeam(getSwitchSelectTeamOddId(position, betDetailInfo), getSwitchSelectTeamOddId(getSelectIndex(position, false), betDetailInfo), betType == 3 ? "gold" : "item", betDetailInfo.getId());
            }
        });
    }

    /**
     * 获取要切换谁的队伍
     */
    private static int getSelectIndex(int position, boolean isLeft) {
        // The left slot gets the lower remaining code and the right slot the higher: current 1
        // gives 2 or 3, current 2 gives 1 or 3, and current 3 gives 1 or 2. Any other position
        // falls through to 1 for both slots.
        int needSelectIndex = 1;
        switch (position) {
            case BET_SWITCH_TEAM_LEFT:
                needSelectIndex = isLeft ? BET_SWITCH_TEAM_CENTER : BET_SWITCH_TEAM_RIGHT;
                break;
            case BET_SWITCH_TEAM_RIGHT:
                needSelectIndex = isLeft ? BET_SWITCH_TEAM_LEFT : BET_SWITCH_TEAM_CENTER;
                break;
            case BET_SWITCH_TEAM_CENTER:
                needSelectIndex = isLeft ? BET_SWITCH_TEAM_LEFT : BET_SWITCH_TEAM_RIGHT;
                break;
        }
        return needSelectIndex;
    }

    /**
     * Side code 1, 2 or 3 selects the odd id from left, centre or right. Any other code returns an
     * empty string without reading betDetailInfo.
     */
    public static String getSwitchSelectTeamOddId(int position, BetDetailInfo.BodyEntity betDetailInfo) {
        String needSelectOddId = "";
        switch (position) {
            case BET_SWITCH_TEAM_LEFT:
                needSelectOddId = betDetailInfo.getOdd().getLeft().getId();
                break;
            case BET_SWITCH_TEAM_RIGHT:
                needSelectOddId = betDetailInfo.getOdd().getRight().getId();
                break;
            case BET_SWITCH_TEAM_CENTER:
                needSelectOddId = betDetailInfo.getOdd().getCentre().getId();
                break;
        }
        return needSelectOddId;
    }

    /**
     * 提示绑定 Steam 交易链接
     */
    public static void showNeedSteamURLBind(final Context context) {
        // Uses the same layout as showNeedSteamIDBind with a different message. The bind button
        // opens SteamTradeUrlActivity with no extras, and the help button opens AgreementActivity
        // with "TRADE_URL".
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_steam_need_bind, null);
        TextView content = (TextView) view.findViewById(R.id.title);
        TextView btnBind = (TextView) view.findViewById(R.id.compareBtn);
        TextView btnNeed = (TextView) view.findViewById(R.id.compareBtn2);
        content.setText(context.getResources().getString(R.string.dialog_steam_no_bind_url));


        btnNeed.setText(context.getResources().getString(R.string.dialog_steam_help));
        btnBind.setText(context.getResources().getString(R.string.dialog_steam_bind) + " >");
        final SteamDialog steamDialog = new SteamDialog.Builder(context).setCustomView(view).show();
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SteamTradeUrlActivity.class);
                context.startActivity(intent);
                steamDialog.dismiss();
            }
        });
        btnNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("AgreementType", "TRADE_URL");
                // Index 1 requires item_title_faq to have at least two entries.
                intent.putExtra("INTENT_AGREEMENT_TITLE", context.getResources().getStringArray(R.array.item_title_faq)[1]);
                context.startActivity(intent);
                steamDialog.dismiss();
            }
        });
    }

}
