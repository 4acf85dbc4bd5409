/*
 * Supports an in-room PK dialog with a one-time list of duration options and a single
 * startInternalPk request. A code-0 reply to that request is published to the dialog through
 * LiveData.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.SelectPkTimeBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogPkRoomViewModel extends BaseViewModel {

    private ChatRoomModel mChatRoomModel = new ChatRoomModel();

    /**
     * Lazily creates options 1, 3, 5 and 0 with the first selected, then returns that same list on
     * every later call.
     */
    public List<SelectPkTimeBean> getSetTime() {
        if (mSetTime == null) {
            mSetTime = new ArrayList<>();
            mSetTime.add(new SelectPkTimeBean(1, true));
            mSetTime.add(new SelectPkTimeBean(3, false));
            mSetTime.add(new SelectPkTimeBean(5, false));
            mSetTime.add(new SelectPkTimeBean(0, false));
        }

        return mSetTime;
    }

    private List<SelectPkTimeBean> mSetTime;


    private MutableLiveData<BaseData> mstartInternalPkLiveData = new MutableLiveData<>();

    public DialogPkRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The caller's map becomes a JSON body. Non-zero codes and errors leave the LiveData
     * untouched, so observers see only successful starts.
     */
    public void startInternalPk(Map<String, Object> map)  {
        //PK相关
        mChatRoomModel.startInternalPk(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    mstartInternalPkLiveData.setValue(data);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });


    }

    public MutableLiveData<BaseData> getMstartInternalPkLiveData() {
        return mstartInternalPkLiveData;
    }


}
