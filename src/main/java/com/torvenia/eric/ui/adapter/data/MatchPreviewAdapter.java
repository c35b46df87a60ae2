/*
 * Turns a list of timeline events into RecyclerView rows on top of LoadMoreAdapter: index 0 is a
 * header, and every later entry is a TimelineBean whose name selects a row type from 1 to 9.
 * getDataItemType maps names to type numbers, onCreateDataViewHolder inflates one layout per type,
 * and onBindDataViewHolder stores the position in a shared field and dispatches to a bind method
 * for that type. Fight rows are the most involved: they expand or collapse through per-row flags
 * in expandStates, size their detail panel from player maxima, nest two horizontal lists and feed
 * hero icons to a map view. setItems must be called before rows bind, and setMatchBody before any
 * fight row binds.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.MatchReplayEntity;
import com.torvenia.eric.model.data.TimelineBean;
import com.torvenia.eric.ui.wigdets.CustomLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.CustomSwitchButton;
import com.torvenia.eric.ui.wigdets.HeroMapView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.ImageUtils;
import com.torvenia.eric.utils.NumericalUtil;
import com.torvenia.eric.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class MatchPreviewAdapter extends LoadMoreAdapter implements View.OnClickListener{
    /**
     * Index 0 stands for the header and is never cast; every entry after it is cast to
     * TimelineBean during binding, so it must be one.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Parallel to items by index: flag i says whether fight row i shows its detail panel. setItems
     * appends to it, and bindFightItem and its click listeners read and set it.
     */
    private Vector<Boolean> expandStates = new Vector<>();
    private Context context;
    /**
     * Set at the start of each onBindDataViewHolder and read by the bind methods that take no
     * position argument, so those methods must only be called from there.
     */
    private int position;
    /**
     * Supplies the team names for fight rows; it must be set through setMatchBody before a fight
     * row binds, or the calls on it throw a NullPointerException.
     */
    private MatchReplayEntity.BodyBean matchBody;


    /**
     * context is used for Glide loads, the round icons and the nested layout managers; row layouts
     * are inflated from the parent's context instead.
     */
    public MatchPreviewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference rather than a copy, then adds one false (collapsed) flag per
     * item before refreshing all rows. Existing flags are not removed, so after a second call flag
     * i still holds whatever was stored for index i earlier.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        for (Object o : items) {
            expandStates.add(false);
        }

        notifyDataSetChanged();
    }


    // View types as returned by getDataItemType
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share the kill layout, 5 and 6 share the runes layout, and 7 and 9 share
        // the time layout. If inflation throws, the stack trace is printed and break leaves the
        // switch, so the method returns null; a viewType outside 0 to 9 also returns null.
        switch (viewType){
            case 0:
                try{

                    // Inflating with the parent but attachToRoot false gives the row the parent's
                    // layout params while leaving RecyclerView to attach it.
                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_match_preview_header,parent,false);
                    return new HeaderItemViewHolder(view);
                }catch(Exception e){
                    e.printStackTrace();
                    break;
                }
            case 1:
            case 2:
                try{

                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_replay_item_kill,parent,false);
                    return new KillItemViewHolder(view);
                }catch(Exception e){
                    e.printStackTrace();
                    break;
                }
            case 3:
                try{
                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_replay_item_equip,parent,false);
                    return new EquipItemViewHolder(view);
                }catch(Exception e){
                    e.printStackTrace();
                    break;
                }
            case 4:
                try{
                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_replay_item_tower,parent,false);
                    return new TowerItemViewHolder(view);
                }catch(Exception e){
                    e.printStackTrace();
                    break;
                }
            case 5:
            case 6:
                try{
                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_replay_item_runes,parent,false);
                    return new RunesItemViewHolder(view);
                }catch(Exception e){
                    e.printStackTrace();
                    break;
                }
            case 7:
            case 9:
                try{
                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_replay_item_time,parent,false);
                    return new TimeItemViewHolder(view);
                }catch(Exception e){
                    e.printStackTrace();
                    break;
                }
            case 8:
                try{
                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_replay_item_fight,parent,false);
                    return new FightItemViewHolder(view);
                }catch(Exception e){
                    e.printStackTrace();
                    break;
                }
        }
        return null;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int dataPosition) {
        // Stored in the shared field before dispatch; bindKillItem, bindEquipItem, bindTowerItem,
        // bindRunesItem and bindTimeItem read this field instead of taking a parameter.
        position = dataPosition;
        // Each cast relies on onCreateDataViewHolder having built the holder class for the same
        // type. Types 0, 5 and 7 fall to default, so those rows get no data bound here.
        switch (getDataItemType(position)) {
            case 1:
            case 2:
                bindKillItem((KillItemViewHolder) holder);
                break;
            case 3:
                bindEquipItem((EquipItemViewHolder) holder);
                break;
            case 4:
                bindTowerItem((TowerItemViewHolder) holder);
                break;
            case 6:
                bindRunesItem((RunesItemViewHolder) holder);
                break;
            case 8:
                bindFightItem((FightItemViewHolder) holder,dataPosition);
                break;
            case 9:
                bindTimeItem((TimeItemViewHolder) holder);
                break;
            default:
                break;
        }
    }


    /**
     * Binds a fight row: expand state, time, both teams' hero icons, two nested per-player lists,
     * comparison bars for gold, xp and damage, hero markers for the map, and the expand and
     * collapse listeners. Here position is the parameter, which shadows the field, and the click
     * listeners capture this value.
     */
    private void bindFightItem(final FightItemViewHolder holder, final int position) {
        final TimelineBean bean = (TimelineBean) items.get(position);
        bindTimelineCommon(bean,holder.rlItem);
        // Both branches set both views because a recycled holder may arrive in either state from
        // another row.
        if(expandStates.get(position)){
            holder.llFightDetail.setVisibility(View.VISIBLE);
            holder.rlFightHeader.setVisibility(View.GONE);
        }else{
            holder.llFightDetail.setVisibility(View.GONE);
            holder.rlFightHeader.setVisibility(View.VISIBLE);
        }
        // The same string goes into the collapsed and the expanded panel.
        String time = TimeUtils.millisToChartTimeString(bean.getTimestamp());
        holder.tvTimeExpand.setText(time);
        holder.tvTimeNormal.setText(time);


        List<TimelineBean.PlayersBean> rediant_players = bean.getRediant_team().getPlayers();
        List<TimelineBean.PlayersBean> dire_players = bean.getDire_team().getPlayers();
        // removeAllViews comes first because a recycled holder still holds icons from an earlier
        // row; one 25dp round icon is then added per player.
        holder.llRediant.removeAllViews();
        for (int i = 0; i < rediant_players.size(); i++) {
            CircleImageView iv = createCircleImage();
            Glide.with(context).load(rediant_players.get(i).getHero_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(iv);
            holder.llRediant. addView(iv);
        }

        holder.llDire.removeAllViews();
        for (int i = 0; i < dire_players.size(); i++) {
            CircleImageView iv = createCircleImage();
            Glide.with(context).load(dire_players.get(i).getHero_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(iv);
            holder.llDire. addView(iv);
        }

        // A new list is built so that the sorts in the three findMax methods reorder only this
        // copy, not the team lists handed to the detail adapters below. Each findMax needs at
        // least one player across both teams; with none, get(0) throws IndexOutOfBoundsException.
        ArrayList<TimelineBean.PlayersBean> allPlayers = new ArrayList<>();
        allPlayers.addAll(rediant_players);
        allPlayers.addAll(dire_players);

        int maxDamage = findMaxDamage(allPlayers);
        int maxAbilityUses = findMaxAbilityUses(allPlayers);
        int maxItemUses = findMaxItemUses(allPlayers);

        // Sizes the detail panel and the two divider lines from the largest ability and item
        // counts; the arithmetic is in setFightDetailHeights.
        setFightDetailHeights(holder, maxAbilityUses,maxItemUses);


        // A RecyclerView cannot share its LayoutManager, so each list gets its own non-scrolling
        // horizontal one. Both detail adapters receive the same three maxima; the last argument is
        // false for the Rediant list and true for the Dire list.
        CustomLinearLayoutManager leftLinearLayoutManager = new CustomLinearLayoutManager(context);
        leftLinearLayoutManager.setScrollEnabled(false);
        leftLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rlvItemLeft.setLayoutManager(leftLinearLayoutManager);
        holder.rlvItemLeft.setAdapter(new MatchFightDetailAdapter(rediant_players,context,maxDamage,maxAbilityUses,maxItemUses,false));

        CustomLinearLayoutManager rightLinearLayoutManager = new CustomLinearLayoutManager(context);
        rightLinearLayoutManager.setScrollEnabled(false);
        rightLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rlvItemRight.setLayoutManager(rightLinearLayoutManager);
        holder.rlvItemRight.setAdapter(new MatchFightDetailAdapter(dire_players,context,maxDamage,maxAbilityUses,maxItemUses,true));


        // Team names come from matchBody and not from the bean.
        holder.tvRediantName.setText(matchBody.getRediant_team().getName());
        // For each stat both teams' bars share the maximum |Rediant| + |Dire|, and each bar shows
        // its own magnitude while its text keeps the sign. Example: gold deltas 3000 and -1000
        // give a maximum of 4000, progress 3000 and 1000, and texts "3000" and "-1000". When both
        // deltas are 0, the maximum is 0.
        int rediant_gold_delta = bean.getRediant_team().getGold_delta();
        int rediant_xp_delta = bean.getRediant_team().getXp_delta();
        int rediant_damage_delta = bean.getRediant_team().getDamage_delta();

        int dire_gold_delta = bean.getDire_team().getGold_delta();
        int dire_xp_delta = bean.getDire_team().getXp_delta();
        int dire_damage_delta = bean.getDire_team().getDamage_delta();

        holder.tvRediantGold.setText(rediant_gold_delta+"");
        holder.pbRediantGold.setMax(Math.abs(rediant_gold_delta)+Math.abs(dire_gold_delta));
        holder.pbRediantGold.setProgress(Math.abs(rediant_gold_delta));

        holder.tvRediantXp.setText(rediant_xp_delta+"");
        holder.pbRediantXp.setMax(Math.abs(rediant_xp_delta)+Math.abs(dire_xp_delta));
        holder.pbRediantXp.setProgress(Math.abs(rediant_xp_delta));

        holder.tvRediantDamage.setText(rediant_damage_delta+"");
        holder.pbRediantDamage.setMax(Math.abs(rediant_damage_delta) + Math.abs(dire_damage_delta));
        holder.pbRediantDamage.setProgress(Math.abs(rediant_damage_delta));


        holder.tvDireName.setText(matchBody.getDire_team().getName());
        holder.tvDireGold.setText(dire_gold_delta+"");
        holder.pbDireGold.setMax(Math.abs(rediant_gold_delta)+Math.abs(dire_gold_delta));
        holder.pbDireGold.setProgress(Math.abs(dire_gold_delta));

        holder.tvDireXp.setText(dire_xp_delta+"");
        holder.pbDireXp.setMax(Math.abs(rediant_xp_delta)+Math.abs(dire_xp_delta));
        holder.pbDireXp.setProgress(Math.abs(dire_xp_delta));


        holder.tvDireDamage.setText(dire_damage_delta+"");
        holder.pbDireDamage.setMax(Math.abs(dire_damage_delta) + Math.abs(rediant_damage_delta));
        holder.pbDireDamage.setProgress(Math.abs(dire_damage_delta));

        // Each marker is a map with the keys "bitmap" and "point", holding a hero icon and the
        // player's x and y. The loads are asynchronous, so the list handed to setList may still be
        // empty; entries are appended to this same list object as each load finishes, in
        // completion order, which need not match player order.
        final List<Map<String,Object>> markers =new ArrayList<Map<String,Object>>();
        for (TimelineBean.PlayersBean rediant_player : bean.getRediant_team().getPlayers()) {
            String hero_icon = rediant_player.getHero_icon();
            // Copied into final locals so that the anonymous Glide callback can capture them.
            final int x = rediant_player.getX();
            final int y = rediant_player.getY();
            Glide.with(context).load(hero_icon).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Map<String,Object> map = new HashMap<>();
                    Point point = new Point();
                    point.x =x ;
                    point.y = y;
                    map.put("bitmap",resource);
                    map.put("point",point);
                    markers.add(map);
                }
            });

        }
        for (TimelineBean.PlayersBean dire_player : bean.getDire_team().getPlayers()) {
            String hero_icon =dire_player.getHero_icon();
            final   int x =dire_player.getX();
            final  int y =dire_player.getY();
            Glide.with(context).load(hero_icon).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Map<String,Object> map = new HashMap<>();
                    Point point = new Point();
                    point.x =x ;
                    point.y = y;
                    map.put("bitmap",resource);
                    map.put("point",point);
                    markers.add(map);
                }
            });

        }


        holder.heroMapView.setList(markers);
        // Tapping the header expands this row and tapping the detail panel collapses it; each
        // listener stores the flag for the bound position and calls notifyDataSetChanged, which
        // rebinds every row and reruns the visibility branch above.
        holder.rlFightHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandStates.set(position,true);
                notifyDataSetChanged();
            }
        });

        holder.llFightDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandStates.set(position,false);
                notifyDataSetChanged();

            }
        });

    }

    @NonNull
    private CircleImageView createCircleImage() {
        CircleImageView iv = new CircleImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                NumericalUtil.dp2px(25), NumericalUtil.dp2px(25));
        layoutParams.setMargins(NumericalUtil.dp2px(2), 0, NumericalUtil.dp2px(2), 0);
        iv.setLayoutParams(layoutParams);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    /**
     * Heights in dp are 95 + 31 per ability use + 25 per item use + 12 for the panel, 31 per
     * ability use - 22 for lineAbility, and 25 per item use - 20 for lineItem, each converted by
     * dp2px. Example: 3 ability uses and 2 item uses give 250dp, 71dp and 30dp. The holder must be
     * a FightItemViewHolder, and the three views' params must be LinearLayout.LayoutParams, or the
     * casts throw ClassCastException.
     */
    private void setFightDetailHeights(RecyclerView.ViewHolder holder, int maxAbilityUses, int maxItemUses) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ((FightItemViewHolder) holder).rlFightDetail.getLayoutParams();
        layoutParams1.height =  NumericalUtil.dp2px(95+maxAbilityUses*31+maxItemUses*25+12);
        ((FightItemViewHolder) holder).rlFightDetail.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ((FightItemViewHolder) holder).lineAbility.getLayoutParams();
        layoutParams2.height =  NumericalUtil.dp2px(maxAbilityUses*31-22);
        ((FightItemViewHolder) holder).lineAbility.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ((FightItemViewHolder) holder).lineItem.getLayoutParams();
        layoutParams3.height =  NumericalUtil.dp2px(maxItemUses*25-20);
        ((FightItemViewHolder) holder).lineItem.setLayoutParams(layoutParams3);


    }

    /**
     * Sorts the list in place with the highest damage first and returns the first player's damage.
     * The comparator returns 1 when lhs is smaller, so larger values come first, and ties return
     * 0. Example: damages 500, 1200 and 800 sort to 1200, 800, 500, and the method returns 1200.
     */
    private int findMaxDamage(List<TimelineBean.PlayersBean> allPlayers) {
        Collections.sort(allPlayers, new Comparator() {

            @Override
            public int compare(Object lhs, Object rhs) {
                TimelineBean.PlayersBean lp = (TimelineBean.PlayersBean)lhs;
                TimelineBean.PlayersBean rp = (TimelineBean.PlayersBean)rhs;
                return compareByDamage(lp, rp);
            }

            public int compareByDamage(TimelineBean.PlayersBean lp, TimelineBean.PlayersBean rp) {
                return lp.getDamage() < rp.getDamage() ? 1 : lp.getDamage() > rp.getDamage() ? -1 : 0;
            }
        });
        return allPlayers.get(0).getDamage();
    }

    /**
     * Same descending sort, keyed on the size of each player's ability_uses list; it replaces the
     * damage order left by findMaxDamage, and the caller uses only the returned count.
     */
    private int findMaxAbilityUses(List<TimelineBean.PlayersBean> allPlayers) {
        Collections.sort(allPlayers, new Comparator() {

            @Override
            public int compare(Object lhs, Object rhs) {
                TimelineBean.PlayersBean lp = (TimelineBean.PlayersBean)lhs;
                TimelineBean.PlayersBean rp = (TimelineBean.PlayersBean)rhs;
                return compareByAbilityUses(lp, rp);
            }

            public int compareByAbilityUses(TimelineBean.PlayersBean lp, TimelineBean.PlayersBean rp) {
                return lp.getAbility_uses().size() < rp.getAbility_uses().size() ? 1 : lp.getAbility_uses().size() > rp.getAbility_uses().size() ? -1 : 0;
            }
        });
        return allPlayers.get(0).getAbility_uses().size();
    }

    /**
     * Same again, keyed on the size of item_uses; after this call the list is ordered by item
     * count.
     */
    private int findMaxItemUses(List<TimelineBean.PlayersBean> allPlayers) {
        Collections.sort(allPlayers, new Comparator() {

            @Override
            public int compare(Object lhs, Object rhs) {
                TimelineBean.PlayersBean lp = (TimelineBean.PlayersBean)lhs;
                TimelineBean.PlayersBean rp = (TimelineBean.PlayersBean)rhs;
                return compareByItemUses(lp, rp);
            }

            public int compareByItemUses(TimelineBean.PlayersBean lp, TimelineBean.PlayersBean rp) {
                return lp.getItem_uses().size() < rp.getItem_uses().size() ? 1 : lp.getItem_uses().size() > rp.getItem_uses().size() ? -1 : 0;
            }
        });
        return allPlayers.get(0).getItem_uses().size();
    }

    /**
     * Reads its bean through the shared position field, so it must run after onBindDataViewHolder
     * has stored the position.
     */
    private void bindKillItem(final KillItemViewHolder holder) {
        TimelineBean bean = (TimelineBean) items.get(position);
        bindTimelineCommon(bean,holder.rlItem);

        String m = TimeUtils.millisToChartTimeString(bean.getTimestamp());
        holder.tvTimeline.setText(m);

        // Counts 1 to 5 each pick their own label; any other count keeps the count-1 label set in
        // the declaration.
        int killTimes = bean.getKill_times();
        String killTimesString = "单杀";
        switch (killTimes){
            case 1:
                killTimesString = "单杀";
                break;
            case 2:
                killTimesString = "双杀";
                break;
            case 3:
                killTimesString = "三杀";
                break;
            case 4:
                killTimesString = "四杀";
                break;
            case 5:
                killTimesString = "五杀";
                break;
        }
        holder.tvTimelineName.setText(killTimesString);

        // The killer's icon goes in its own side's row and the victims' icons in the opposite row,
        // each victim icon passed through ImageUtils.setFilter. Only the killer's row is always
        // cleared; when the victim list is null, the opposite row keeps whatever views it already
        // held.
        if (bean.is_rediant()) {
            CircleImageView civ1 = createCircleImage();
            Glide.with(context).load(bean.getKiller_hero_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(civ1);
            holder.llRediant.removeAllViews();
            holder.llRediant.addView(civ1);

            if(bean.getKilled_hero_logos() != null){
                holder.llDire.removeAllViews();
                for (int i = 0; i < bean.getKilled_hero_logos().size(); i++) {
                    CircleImageView civ = createCircleImage();
                    Glide.with(context).load(bean.getKilled_hero_logos().get(i)).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(civ);
                    ImageUtils.setFilter(civ);
                    holder.llDire.addView(civ);
                }
            }
        } else {
            CircleImageView civ1 = createCircleImage();
            Glide.with(context).load(bean.getKiller_hero_logo()).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(civ1);
            holder.llDire.removeAllViews();
            holder.llDire.addView(civ1);

            if(bean.getKilled_hero_logos() != null){
                holder.llRediant.removeAllViews();
                for (int i = 0; i < bean.getKilled_hero_logos().size(); i++) {
                    CircleImageView civ = createCircleImage();
                    Glide.with(context).load(bean.getKilled_hero_logos().get(i)).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(civ);
                    ImageUtils.setFilter(civ);
                    holder.llRediant.addView(civ);
                }
            }
        }
    }



    /**
     * Shows one half of the row: a Rediant event makes llRediant visible and hides rlDire and
     * direLine, and a Dire event does the reverse. Each branch sets all three visibilities because
     * holders are reused across rows of either side. Both halves get the same fixed label text,
     * the hero logo and the item icon.
     */
    private void bindEquipItem(final EquipItemViewHolder holder) {
        TimelineBean bean = (TimelineBean) items.get(position);
        bindTimelineCommon(bean,holder.rlItem);
        String item_icon = bean.getItem_icon();
        String hero_logo = bean.getHero_logo();
        String m = TimeUtils.millisToChartTimeString(bean.getTimestamp());
        holder.tvTimeline.setText(m);
        if(bean.is_rediant()){
            holder.llRediant.setVisibility(View.VISIBLE);
            holder.rlDire.setVisibility(View.GONE);
            holder.direLine.setVisibility(View.GONE);

            Glide.with(context).load(hero_logo).dontAnimate().placeholder(R.mipmap.hero_logo).into(holder.ivRediantHero);
            holder.tvRediantType.setText("购买");
            Glide.with(context).load(item_icon).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(holder.ivRediantTarget);
        }else{
            holder.llRediant.setVisibility(View.GONE);
            holder.rlDire.setVisibility(View.VISIBLE);
            holder.direLine.setVisibility(View.VISIBLE);

            Glide.with(context).load(hero_logo).dontAnimate().placeholder(R.mipmap.hero_logo).into(holder.ivDireHero);
            holder.tvDireType.setText("购买");
            Glide.with(context).load(item_icon).dontAnimate().placeholder(R.mipmap.default_vp_logo).into(holder.ivDireTarget);
        }

    }

    /**
     * Same side switching as bindEquipItem, but the type text comes from the bean's type name and
     * is coloured by its item colour; the item icon is loaded without a placeholder.
     */
    private void bindRunesItem(final RunesItemViewHolder holder) {
        TimelineBean bean = (TimelineBean) items.get(position);
        bindTimelineCommon(bean,holder.rlItem);
        String hero_logo = bean.getHero_logo();
        String item_icon = bean.getItem_icon();
        String item_color = bean.getItem_color();
        String m = TimeUtils.millisToChartTimeString(bean.getTimestamp());
        holder.tvTimeline.setText(m);
        if(bean.is_rediant()){
            holder.llRediant.setVisibility(View.VISIBLE);
            holder.rlDire.setVisibility(View.GONE);
            holder.direLine.setVisibility(View.GONE);
            String type_name = bean.getType_name();
            Glide.with(context).load(hero_logo).dontAnimate().placeholder(R.mipmap.hero_logo).into(holder.ivRediantHero);
            holder.tvRediantType.setText(type_name);
            // The colour is prefixed with '#' before Color.parseColor, so "ff8800" becomes
            // #ff8800; a value that parseColor cannot read throws IllegalArgumentException and
            // stops the bind.
            holder.tvRediantType.setTextColor(Color.parseColor("#"+item_color));
            Glide.with(context).load(item_icon).dontAnimate().into(holder.ivRediantTarget);
        }else{
            holder.llRediant.setVisibility(View.GONE);
            holder.rlDire.setVisibility(View.VISIBLE);
            holder.direLine.setVisibility(View.VISIBLE);
            String type_name = bean.getType_name();
            Glide.with(context).load(hero_logo).dontAnimate().placeholder(R.mipmap.hero_logo).into(holder.ivDireHero);
            holder.tvDireType.setText(type_name);
            holder.tvDireType.setTextColor(Color.parseColor("#" + item_color));
            Glide.with(context).load(item_icon).dontAnimate().into(holder.ivDireTarget);
        }
    }

    /**
     * Same side switching as bindEquipItem, but only the hero logo and time are written; the type
     * texts and target images are not touched here.
     */
    private void bindTowerItem(final TowerItemViewHolder holder) {
        TimelineBean bean = (TimelineBean) items.get(position);
        bindTimelineCommon(bean,holder.rlItem);
        String hero_logo = bean.getHero_logo();
        String m = TimeUtils.millisToChartTimeString(bean.getTimestamp());
        holder.tvTimeline.setText(m);
        if(bean.is_rediant()){
            holder.llRediant.setVisibility(View.VISIBLE);
            holder.rlDire.setVisibility(View.GONE);
            holder.direLine.setVisibility(View.GONE);
            Glide.with(context).load(hero_logo).dontAnimate().placeholder(R.mipmap.hero_logo).into(holder.ivRediantHero);
        }else{
            holder.llRediant.setVisibility(View.GONE);
            holder.rlDire.setVisibility(View.VISIBLE);
            holder.direLine.setVisibility(View.VISIBLE);
            Glide.with(context).load(hero_logo).dontAnimate().placeholder(R.mipmap.hero_logo).into(holder.ivDireHero);
        }
    }

    /**
     * Serves type 9, the fallback for events with an empty or unknown name, and sets only the time
     * text; direLine keeps its layout visibility.
     */
    private void bindTimeItem(final TimeItemViewHolder holder) {
        TimelineBean bean = (TimelineBean) items.get(position);
        bindTimelineCommon(bean,holder.rlItem);
        String m = TimeUtils.millisToChartTimeString(bean.getTimestamp());
        holder.tvTimeline.setText(m);
    }

    private void bindTimelineCommon(TimelineBean bean, View view){

    }


    /**
     * The header slot at index 0 is one of the items, so the list size equals the number of rows.
     */
    @Override
    public int getDataCount() {
        return items.size();
    }

    // Position 0 is the header; other items map their event name to a view type, 9 for anything else
    @Override
    public int getDataItemType(int dataPosition) {
        // Position 0 never reads items, so its entry is never cast. Examples: "roshan" gives 5 and
        // a runes layout, and an empty or null name gives 9 and a time row.
        int i;
        if(dataPosition==0){
            i=0;
        }else{
            TimelineBean bean = (TimelineBean) items.get(dataPosition);
            String name = bean.getName();
            if (TextUtils.isEmpty(name)) {
                i= 9;
            }else{
                // Matching is exact and case-sensitive; any other name falls to 9.
                switch (name) {
                    case "kill":
                        i = 1;
                        break;
                    case "multi_kill":
                        i = 2;
                        break;
                    case "equip":
                        i = 3;
                        break;
                    case "tower":
                        i = 4;
                        break;
                    case "roshan":
                        i = 5;
                        break;
                    case "runes":
                        i = 6;
                        break;
                    case "open_fog":
                        i = 7;
                        break;
                    case "team_fight":
                        i = 8;
                        break;
                    default:
                        i = 9;
                        break;
                }
            }

        }
        return i;
    }

    /**
     * Stores the body without a refresh; only rows bound after this call read it.
     */
    public void setMatchBody(MatchReplayEntity.BodyBean body) {
        matchBody = body;
    }

    /**
     * The constructor binds the views before registering the switch listener, because switchbtn is
     * null until ButterKnife.bind fills it.
     */
    public class HeaderItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.switchbtn)
        CustomSwitchButton switchbtn;

        public HeaderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            switchbtn.setOnSwitchStateChangeListener(new CustomSwitchButton.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChanged(boolean isOn) {

                }
            });

        }
    }

    /**
     * Its six fields match the ids that the kill binder looks up; bindKillItem fills the two
     * LinearLayouts with icons.
     */
    public class KillItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ll_rediant)
        LinearLayout llRediant;
        @Bind(R.id.ll_timeline1)
        LinearLayout llTimeline1;
        @Bind(R.id.ll_dire)
        LinearLayout llDire;
        @Bind(R.id.tv_timeline)
        TextView tvTimeline;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.tv_timelineName)
        TextView tvTimelineName;

        public KillItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The equip, tower and runes holders declare the same eleven ids with the same types, and each
     * bind method shows either the llRediant half or the rlDire half.
     */
    public class EquipItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.iv_rediant_hero)
        CircleImageView ivRediantHero;
        @Bind(R.id.tv_rediant_type)
        TextView tvRediantType;
        @Bind(R.id.iv_rediant_target)
        ImageView ivRediantTarget;
        @Bind(R.id.ll_rediant)
        LinearLayout llRediant;
        @Bind(R.id.tv_timeline)
        TextView tvTimeline;
        @Bind(R.id.dire_line)
        View direLine;
        @Bind(R.id.iv_dire_target)
        ImageView ivDireTarget;
        @Bind(R.id.tv_dire_type)
        TextView tvDireType;
        @Bind(R.id.iv_dire_hero)
        CircleImageView ivDireHero;
        @Bind(R.id.rl_dire)
        RelativeLayout rlDire;

        public EquipItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class TowerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.iv_rediant_hero)
        CircleImageView ivRediantHero;
        @Bind(R.id.tv_rediant_type)
        TextView tvRediantType;
        @Bind(R.id.iv_rediant_target)
        ImageView ivRediantTarget;
        @Bind(R.id.ll_rediant)
        LinearLayout llRediant;
        @Bind(R.id.tv_timeline)
        TextView tvTimeline;
        @Bind(R.id.dire_line)
        View direLine;
        @Bind(R.id.iv_dire_target)
        ImageView ivDireTarget;
        @Bind(R.id.tv_dire_type)
        TextView tvDireType;
        @Bind(R.id.iv_dire_hero)
        CircleImageView ivDireHero;
        @Bind(R.id.rl_dire)
        RelativeLayout rlDire;

        public TowerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class RunesItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.iv_rediant_hero)
        CircleImageView ivRediantHero;
        @Bind(R.id.tv_rediant_type)
        TextView tvRediantType;
        @Bind(R.id.iv_rediant_target)
        ImageView ivRediantTarget;
        @Bind(R.id.ll_rediant)
        LinearLayout llRediant;
        @Bind(R.id.tv_timeline)
        TextView tvTimeline;
        @Bind(R.id.dire_line)
        View direLine;
        @Bind(R.id.iv_dire_target)
        ImageView ivDireTarget;
        @Bind(R.id.tv_dire_type)
        TextView tvDireType;
        @Bind(R.id.iv_dire_hero)
        CircleImageView ivDireHero;
        @Bind(R.id.rl_dire)
        RelativeLayout rlDire;

        public RunesItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class TimeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.tv_timeline)
        TextView tvTimeline;
        @Bind(R.id.dire_line)
        View direLine;

        public TimeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Each row layout defines its own views, so the same id can have different types across
     * holders: ll_timeline1 is a RelativeLayout here and a LinearLayout in KillItemViewHolder.
     */
    public class FightItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.rl_fight_header)
        RelativeLayout rlFightHeader;
        @Bind(R.id.rl_fight_detail)
        RelativeLayout rlFightDetail;
        @Bind(R.id.ll_fight_detail)
        LinearLayout llFightDetail;
        @Bind(R.id.ll_rediant)
        LinearLayout llRediant;
        @Bind(R.id.tv_timelineName_normal)
        TextView tvTimelineNameNormal;
        @Bind(R.id.ll_timeline1)
        RelativeLayout llTimeline1;
        @Bind(R.id.ll_dire)
        LinearLayout llDire;
        @Bind(R.id.rlv_item_left)
        RecyclerView rlvItemLeft;
        @Bind(R.id.line_left)
        View lineLeft;
        @Bind(R.id.tv_timelineName)
        TextView tvTimelineName;
        @Bind(R.id.tv_time_normal)
        TextView tvTimeNormal;
        @Bind(R.id.tv_time_expand)
        TextView tvTimeExpand;
        @Bind(R.id.ll_timeline)
        LinearLayout llTimeline;
        @Bind(R.id.line_right)
        View lineRight;
        @Bind(R.id.line_ability)
        View lineAbility;
        @Bind(R.id.line_item)
        View lineItem;
        @Bind(R.id.rlv_item_right)
        RecyclerView rlvItemRight;
        @Bind(R.id.tv_rediant_name)
        TextView tvRediantName;
        @Bind(R.id.tv_rediant_gold_name)
        TextView tvRediantGoldName;
        @Bind(R.id.pb_rediant_gold)
        ProgressBar pbRediantGold;
        @Bind(R.id.tv_rediant_gold)
        TextView tvRediantGold;
        @Bind(R.id.tv_rediant_xp_name)
        TextView tvRediantXpName;
        @Bind(R.id.pb_rediant_xp)
        ProgressBar pbRediantXp;
        @Bind(R.id.tv_rediant_xp)
        TextView tvRediantXp;
        @Bind(R.id.tv_rediant_damage_name)
        TextView tvRediantDamageName;
        @Bind(R.id.pb_rediant_damage)
        ProgressBar pbRediantDamage;
        @Bind(R.id.tv_rediant_damage)
        TextView tvRediantDamage;
        @Bind(R.id.rl_mid_map)
        RelativeLayout rlMidMap;
        @Bind(R.id.heroMapView)
        HeroMapView heroMapView;
        @Bind(R.id.tv_dire_name)
        TextView tvDireName;
        @Bind(R.id.tv_dire_gold_name)
        TextView tvDireGoldName;
        @Bind(R.id.pb_dire_gold)
        ProgressBar pbDireGold;
        @Bind(R.id.tv_dire_gold)
        TextView tvDireGold;
        @Bind(R.id.tv_dire_xp_name)
        TextView tvDireXpName;
        @Bind(R.id.pb_dire_xp)
        ProgressBar pbDireXp;
        @Bind(R.id.tv_dire_xp)
        TextView tvDireXp;
        @Bind(R.id.tv_dire_damage_name)
        TextView tvDireDamageName;
        @Bind(R.id.pb_dire_damage)
        ProgressBar pbDireDamage;
        @Bind(R.id.tv_dire_damage)
        TextView tvDireDamage;

        public FightItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
