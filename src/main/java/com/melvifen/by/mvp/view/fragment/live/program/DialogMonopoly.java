/*
 * Shows a full-height bottom dialog for buying a monopoly on a program for the user on one mic. It
 * shows the program name, the mic user's name and avatar, a horizontal row of price options and a
 * quantity counter. The first option is selected when the view is built; tapping another moves the
 * selection, updates the remark, gift image and explain link, and reprices. The pay button packs
 * the order into a map and hands it to the OnClickListener. Callers chain with() and the setters,
 * set the listener, then call showDialog, and every setter returns the static instance from the
 * last with().
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.MonopolyPriceAdapter;
import com.melvifen.by.mvvm.bean.HallProgramBean;
import com.melvifen.by.mvvm.bean.ProgramMonopolyBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.melvifen.by.mvvm.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogMonopoly extends NiceDialog {
    private static DialogMonopoly instance;
    private OnClickListener onClickListener;
    private Context mContext;
    private HallProgramBean programBean;
    private List<ProgramMonopolyBean> programMonopolyBeanList;
    /**
     * Index into programMonopolyBeanList of the chosen price option. It is -1 until the view is
     * built and 0 for the first option after that.
     */
    private int selectIndex = -1;
    /**
     * Quantity to buy. The reduce button keeps it at 1 or more, while the add button has no upper
     * limit.
     */
    private int number = 1;
    private TextView tvPay, tvNumber,tvExplain;
    private ImageView ivReduce;
    private MicroInfo microInfo;
    /**
     * A new explanation dialog is made on every tap of the explain link, and this field only keeps
     * the latest one.
     */
    private DialogProgramExplain dialogProgramExplain;
    private int roomId;
    private ProgramViewModel programViewModel;
    public DialogMonopoly() {
    }

    private DialogMonopoly(Context mContext) {
        this.mContext = mContext;
    }

    public static DialogMonopoly with(Context mContext) {
        instance = new DialogMonopoly(mContext);
        return instance;
    }

    public DialogMonopoly setMicroInfo(MicroInfo microInfo) {
        this.microInfo = microInfo;
        return instance;
    }

    public DialogMonopoly setProgramBean(HallProgramBean hallProgramBean) {
        this.programBean = hallProgramBean;
        return instance;
    }

    public DialogMonopoly setProgramMonopolyBeanList(List<ProgramMonopolyBean> programMonopolyBeanList) {
        this.programMonopolyBeanList = programMonopolyBeanList;
        return instance;
    }

    public DialogMonopoly setRoomId(int roomId) {
        this.roomId = roomId;
        return instance;
    }

    /**
     * Unlike the chained setters, this returns nothing and sets the field on the object it is
     * called on.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showDialog(FragmentManager fragmentManager) {
        instance.setLayoutId(R.layout.dialog_monopoly)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        tvPay = holder.getView(R.id.tv_pay);
                        tvNumber = holder.getView(R.id.tv_number);
                        LinearLayout llReduce = holder.getView(R.id.ll_reduce);
                        ivReduce = holder.getView(R.id.iv_reduce);
                        LinearLayout llAdd = holder.getView(R.id.ll_add);
                        // The reduce icon is dimmed to half opacity while the count sits at its
                        // floor of 1.
                        ivReduce.setAlpha(number == 1 ? 0.5f : 1);
                        tvExplain = holder.getView(R.id.tv_explain);
                        llReduce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each handler is bracketed by onClickEventEnter and
                                // onClickEventEnd, and the early return below also calls the end
                                // hook so every enter is paired.
                                MethodInfo.onClickEventEnter(v,DialogMonopoly.class);
                                if (number == 1){
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                number--;
                                setPriceStyle();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        llAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v,DialogMonopoly.class);
                                number++;
                                setPriceStyle();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // This handler only makes the enter and end calls, but because a click
                        // listener is registered, the root consumes its taps.
                        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v,DialogMonopoly.class);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Both iv_back and the separate view below dismiss this dialog.
                        holder.getView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v,DialogMonopoly.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        holder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v,DialogMonopoly.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // programBean and microInfo must be set before showDialog, because they
                        // are read here without null checks.
                        holder.setText(R.id.tv_program_name, programBean.getTypeName());
                        holder.setText(R.id.tv_user_name, microInfo.getNickname());
                        ImageView icGift = holder.getView(R.id.iv_gift);
                        CircleImageView ivHead = holder.getView(R.id.iv_head);
                        PicUtils.showPic(mContext, ivHead, microInfo.getHeadPortrait(), R.drawable.icon_default_head);
                        RecyclerView recyclerView = holder.getView(R.id.recycler);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        MonopolyPriceAdapter monopolyPriceAdapter = new MonopolyPriceAdapter(mContext, programMonopolyBeanList);
                        monopolyPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                selectIndex = position;
                                // Clears only the first selected item it finds and stops, which
                                // keeps at most one option flagged as long as only this handler
                                // and the default selection set the flags.
                                for (int i = 0; i < programMonopolyBeanList.size(); i++) {
                                    if (programMonopolyBeanList.get(i).isSelect()) {
                                        programMonopolyBeanList.get(i).setSelect(false);
                                        monopolyPriceAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                                programMonopolyBeanList.get(position).setSelect(true);
                                // A missing remark is shown as an empty string, and the explain
                                // link is hidden when the option has no description.
                                holder.setText(R.id.tv_remark, TextUtils.isEmpty(programMonopolyBeanList.get(position).getRemark()) ? "" : programMonopolyBeanList.get(position).getRemark());
                                tvExplain.setVisibility(TextUtils.isEmpty(programMonopolyBeanList.get(position).getDescribes()) ? View.GONE : View.VISIBLE);
                                PicUtils.showPic(mContext, icGift, programMonopolyBeanList.get(position).getGiftImg(), 0);
                                monopolyPriceAdapter.notifyItemChanged(position);
                                setPriceStyle();

                            }
                        });
                        recyclerView.setAdapter(monopolyPriceAdapter);
                        // Selects the first option by default, so the list must hold at least one
                        // entry. The adapter is notified so it redraws that item as selected.
                        selectIndex = 0;
                        programMonopolyBeanList.get(selectIndex).setSelect(true);
                        holder.setText(R.id.tv_remark, programMonopolyBeanList.get(selectIndex).getRemark());
                        PicUtils.showPic(mContext, icGift, programMonopolyBeanList.get(selectIndex).getGiftImg(), 0);
                        monopolyPriceAdapter.notifyItemChanged(selectIndex);
                        tvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v,DialogMonopoly.class);
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", 1);
                                map.put("roomId", roomId);
                                map.put("num", number);
                                // totalFee is the same quantity times gift price shown on the pay
                                // label; for example, 3 units at a price of 50 gives num 3 and
                                // totalFee 150. The map also carries the room, the mic user's uid
                                // as anchorId, the option id as pmId, the program type as pcId and
                                // the mic's pos as microId.
                                map.put("totalFee", number * programMonopolyBeanList.get(selectIndex).getGiftPrice());
                                map.put("anchorId", microInfo.getUid());
                                map.put("pmId", programMonopolyBeanList.get(selectIndex).getId());
                                map.put("isMonopoly",true);
                                map.put("pcId",programBean.getType());
                                map.put("microId",microInfo.getPos());
                                if (onClickListener != null) {
                                    onClickListener.onClickMonopoly(map);
                                }
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        tvExplain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v,DialogMonopoly.class);
                                // Drops any earlier explanation dialog and builds a new one from
                                // the selected option's description, shown through this dialog's
                                // child fragment manager.
                                if(dialogProgramExplain!=null){
                                    dialogProgramExplain = null;
                                }
                                dialogProgramExplain = DialogProgramExplain.with(mContext).setContent(programMonopolyBeanList.get(selectIndex).getDescribes())
                                        .setTitle("说明");
                                dialogProgramExplain.showDialog(getChildFragmentManager());
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Prices the default selection. setPriceStyle needs the views bound above
                        // and selectIndex already set.
                        setPriceStyle();
                    }
                }).setGravity(Gravity.BOTTOM)
                .setHeight(WindowManager.LayoutParams.MATCH_PARENT)
                .show(fragmentManager);
    }

    /**
     * Refreshes the counter, the pay label and the reduce icon's alpha from number and the
     * selected option's price. For example, number 2 with a gift price of 30 shows 60 in the pay
     * label and full opacity on the reduce icon. This must only be called after convertView has
     * bound the views.
     */
    private void setPriceStyle() {
        tvNumber.setText(String.valueOf(number));
        tvPay.setText("支付" + (number * programMonopolyBeanList.get(selectIndex).getGiftPrice())+"星钻");
        ivReduce.setAlpha(number == 1 ? 0.5f : 1);
    }

    public interface OnClickListener {
        void onClickMonopoly(Map<String, Object> map);
    }
}
