/*
 * Lets the user select programs in a centered dialog, either for a room hall (type 0, using
 * roomId) or for their personal list (any other type). Category names fill rvType, and the
 * matching groups of programs fill rvDetail at the same indices. onCreate creates the view model
 * and registers observers. showDialog's convertView runs initView and then requests the data for
 * the mode. Load observers append groups and names and collect checked ids into selectList. A tap
 * toggles an id in selectList, sends the whole list, and records the tapped position. The update
 * observer then flips that item's check flag.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LogUtils;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ProgramTypeAdapter;
import com.melvifen.by.mvp.adapter.ToConfigureProgramDetailAdapter;
import com.melvifen.by.mvvm.bean.AllProgramBean;
import com.melvifen.by.mvvm.bean.ProgramBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 去配置、个人配置
 */
public class DialogToConfigureProgram extends NiceDialog {

    private Context mContext;
    private Activity activity;
    /**
     * Overwritten by each with() call. Every setter returns it, so a chain acts on the latest
     * built dialog.
     */
    private static DialogToConfigureProgram instance;
    private ProgramDialogCallback mCallback;
    // 1个人中心，
    private int type;
    private String title;

    public DialogToConfigureProgram() {
    }

    private DialogToConfigureProgram(Context context, Activity activity) {
        this.mContext = context;
        this.activity = activity;
    }

    public static DialogToConfigureProgram with(Context context, Activity activity) {
        instance = new DialogToConfigureProgram(context, activity);
        return instance;
    }

    /**
     * Called only by the two close handlers in initView, right after dialog.dismiss().
     */
    public DialogToConfigureProgram setProgramDialogCallback(ProgramDialogCallback mCallback) {
        this.mCallback = mCallback;
        return instance;
    }

    /**
     * Used only in hall mode, for both loading and saving.
     */
    private int roomId;

    public DialogToConfigureProgram setRoomId(int roomId) {
        this.roomId = roomId;
        return instance;
    }

    public DialogToConfigureProgram setTitle(String title) {
        this.title = title;
        return instance;
    }

    public DialogToConfigureProgram setType(int type) {
        this.type = type;
        return instance;
    }

    private ProgramViewModel programViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // observeForever keeps these observers active regardless of the dialog's lifecycle.
        programViewModel = new ProgramViewModel(requireActivity().getApplication());
        programViewModel.getPersonalAllProgramBeanMutableLiveData().observeForever(new Observer<List<AllProgramBean>>() {
            @Override
            public void onChanged(List<AllProgramBean> allProgramBeans) {
                // Each emission appends to programBeanList, typeList and selectList without
                // clearing them. For example, two groups with one checked program each add two
                // names and two ids.
                if (allProgramBeans == null) return;
                programBeanList.addAll(allProgramBeans);
                for (AllProgramBean bean : allProgramBeans
                ) {
                    typeList.add(bean.getTypeName());
                }
                // Personal mode reads only the personal sub-lists. Ids are stored as strings so
                // that selectList.remove(String) removes by value rather than by index.
                for (AllProgramBean bean : allProgramBeans
                ) {
                    for (ProgramBean programBean : bean.getProgramPersonProgrammes()
                    ) {
                        if (programBean.isCheck()) {
                            selectList.add(String.valueOf(programBean.getId()));
                        }
                    }
                }
                // The adapters already exist here, because convertView calls initView before it
                // issues the load request.
                programTypeAdapter.notifyDataSetChanged();
                toConfigureProgramDetailAdapter.notifyDataSetChanged();

            }
        });
        programViewModel.getUpdateUserPersonProgrammeMutableLiveData().observeForever(new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
            }
        });
        // Hall load. Both sub-lists may be null and each is guarded. Checked ids from both go into
        // selectList, but taps in hall mode toggle only hall programmes.
        programViewModel.getHallProgrammeMutableLiveData().observeForever(new Observer<List<AllProgramBean>>() {
            @Override
            public void onChanged(List<AllProgramBean> allProgramBeans) {
                programBeanList.addAll(allProgramBeans);
                for (AllProgramBean bean : allProgramBeans
                ) {
                    typeList.add(bean.getTypeName());
                }
                for (AllProgramBean bean : allProgramBeans
                ) {
                    if (bean.getProgramPersonProgrammes() != null) {
                        for (ProgramBean programBean : bean.getProgramPersonProgrammes()
                        ) {
                            if (programBean.isCheck()) {
                                selectList.add(String.valueOf(programBean.getId()));
                            }
                        }
                    }
                    if (bean.getProgramHallProgrammes() != null) {
                        for (ProgramBean programBean : bean.getProgramHallProgrammes()
                        ) {
                            if (programBean.isCheck()) {
                                selectList.add(String.valueOf(programBean.getId()));
                            }
                        }
                    }
                }
                programTypeAdapter.notifyDataSetChanged();
                toConfigureProgramDetailAdapter.notifyDataSetChanged();
            }
        });
        programViewModel.getUpdateUserHallProgrammeMutableLiveData().observeForever(new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // The toggle is applied only when the code is 0. Otherwise the flag stays
                // unchanged and clickPos and clickChildPos stay set.
                if (baseData.getCode() == 0) {
                    if (clickPos != -1 && clickChildPos != -1) {
                        boolean isCheck = programBeanList.get(clickPos)
                                .getProgramHallProgrammes().get(clickChildPos)
                                .isCheck();
                        programBeanList.get(clickPos)
                                .getProgramHallProgrammes().get(clickChildPos)
                                .setCheck(!isCheck);
                        // Adapter positions are groups, so the whole group row containing the item
                        // is redrawn.
                        toConfigureProgramDetailAdapter.notifyItemChanged(clickPos);
                        // Resetting to -1 keeps a later emission without a new tap from flipping
                        // the flag again.
                        clickPos = -1;
                        clickChildPos = -1;
                    }
                }
            }
        });
        programViewModel.getUpdateUserPersonProgrammeMutableLiveData().observeForever(new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // The personal update flips the flag whenever a response arrives, whatever its
                // code. For example, tapping group 2, item 1, checked, removes its id, and once
                // the response arrives that item becomes unchecked.
                if (clickPos != -1 && clickChildPos != -1) {
                    boolean isCheck = programBeanList.get(clickPos)
                            .getProgramPersonProgrammes().get(clickChildPos)
                            .isCheck();
                    programBeanList.get(clickPos)
                            .getProgramPersonProgrammes().get(clickChildPos)
                            .setCheck(!isCheck);
                    toConfigureProgramDetailAdapter.notifyItemChanged(clickPos);
                    clickPos = -1;
                    clickChildPos = -1;
                }
            }
        });
    }

    private RecyclerView rvType, rvDetail;
    private ProgramTypeAdapter programTypeAdapter;
    private ToConfigureProgramDetailAdapter toConfigureProgramDetailAdapter;
    /**
     * Index i of typeList names group i of programBeanList. The load observers grow both lists
     * together, which lets an rvType position index rvDetail.
     */
    private List<String> typeList = new ArrayList<>();
    private List<AllProgramBean> programBeanList = new ArrayList<>();

    /**
     * Runs on each convertView. It builds new adapters over the same lists held in the fields.
     */
    private void initView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivClose = holder.getView(R.id.iv_close);
        rvType = holder.getView(R.id.rv_type);
        rvDetail = holder.getView(R.id.rv_detail);
        tvTitle.setText(title);
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (mCallback != null) {
                mCallback.onDismiss();
            }
        });
        holder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogToConfigureProgram.class);
                dialog.dismiss();
                if (mCallback != null) {
                    mCallback.onDismiss();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，避免关闭
                MethodInfo.onClickEventEnter(v, DialogToConfigureProgram.class);
                MethodInfo.onClickEventEnd();
            }
        });

        rvType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvDetail.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        programTypeAdapter = new ProgramTypeAdapter(mContext, typeList);
        toConfigureProgramDetailAdapter = new ToConfigureProgramDetailAdapter(mContext, programBeanList);
        rvType.setAdapter(programTypeAdapter);
        rvDetail.setAdapter(toConfigureProgramDetailAdapter);

        toConfigureProgramDetailAdapter.setOnItemClickListener(new ToConfigureProgramDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int childPosition) {
                // Only clicks reported from a view with id ll_root toggle a program.
                if (view.getId() == R.id.ll_root) {
                    // selectList is edited before the request and sent in full. For example, with
                    // ["3","7"], tapping unchecked id 9 sends ["3","7","9"]. The flag on the bean
                    // changes only once the matching update observer runs.
                    if (type == 0) {
                        if (programBeanList.get(position).getProgramHallProgrammes().get(childPosition).isCheck()) {
                            selectList.remove(String.valueOf(programBeanList.get(position).getProgramHallProgrammes().get(childPosition).getId()));
                        } else {
                            selectList.add(String.valueOf(programBeanList.get(position).getProgramHallProgrammes().get(childPosition).getId()));
                        }
                        programViewModel.updateUserHallProgramme(selectList, roomId);
                    } else {
                        if (programBeanList.get(position).getProgramPersonProgrammes().get(childPosition).isCheck()) {
                            selectList.remove(String.valueOf(programBeanList.get(position).getProgramPersonProgrammes().get(childPosition).getId()));
                        } else {
                            selectList.add(String.valueOf(programBeanList.get(position).getProgramPersonProgrammes().get(childPosition).getId()));
                        }
                        programViewModel.updateUserPersonProgramme(selectList);

                    }
                    // Stored after the request is sent. The update observers read these indices
                    // when the response arrives.
                    clickPos = position;
                    clickChildPos = childPosition;
                }
            }

            @Override
            public void onMonopolyClick(View view, int position) {

            }
        });
        programTypeAdapter.setOnItemClickListener(new ProgramTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Type and group indices match, so this brings the tapped category's group to the
                // top of rvDetail.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvDetail.getLayoutManager();
                if (layoutManager != null) {
                    // With 12 types, positions 7 to 11 (those at or above 12 − 5) set the
                    // highlight directly. For lower positions the highlight comes from the scroll
                    // listener once rvDetail moves.
                    if (position >= typeList.size() - 5) {
                        programTypeAdapter.selectedPosition = position;
                        programTypeAdapter.notifyDataSetChanged();
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
        rvDetail.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvDetail.getLayoutManager();
                LinearLayoutManager typeLayoutManager = (LinearLayoutManager) rvType.getLayoutManager();
                if (layoutManager != null && typeLayoutManager != null) {
                    // The first visible group decides which category is highlighted.
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    LogUtils.e("TAG", "onScrollChange: " + currentPosition);
                    // Together the two branches scroll rvType whenever its first visible row
                    // differs from currentPosition.
                    if (typeLayoutManager.findFirstVisibleItemPosition() > currentPosition) {
                        typeLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                    } else if (typeLayoutManager.findFirstVisibleItemPosition() < currentPosition) {
                        typeLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
                    }
                    // Once rvDetail cannot scroll down further, the last category is highlighted
                    // even if its group is not the first visible one. With 12 types that is index
                    // 11.
                    if (!rvDetail.canScrollVertically(1)) {
                        currentPosition = typeList.size() - 1;
                    }
                    programTypeAdapter.selectedPosition = currentPosition;
                    programTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Index of the highlighted category. Only the scroll listener writes it.
     */
    private int currentPosition = 0;

    /**
     * Selected program ids as strings. The load observers seed it, each tap edits it, and every
     * update request sends the whole list.
     */
    private List<String> selectList = new ArrayList<>();


    /**
     * Acts on the static instance. The data request is made in convertView, which runs when the
     * dialog builds its view, after onCreate in the fragment lifecycle.
     */
    public void showDialog(FragmentManager fragmentManager) {
        instance.setLayoutId(R.layout.dialog_to_configure_program)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        initView(holder, dialog);
                        if (type == 0) {
                            programViewModel.getHallProgramme(roomId);
                        } else {
                            programViewModel.getPersonalAllProgram();
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setHeight(-1)
                .show(fragmentManager);
    }

    /**
     * -1 means no tap is waiting for an update response.
     */
    private int clickPos = -1, clickChildPos = -1;

    public interface ProgramDialogCallback {
        void onDismiss();
    }
}
