/*
 * Serves the skill-edit screen with three independent requests: loading the current game info,
 * saving the skill and uploading files. Each request's model and view are created together in its
 * own setter, so a request works only after its setter has run. Only the upload reports failures
 * to its view; the other two ignore errors.
 */
package com.melvifen.by.mvp.presenter;

import com.p.component_base.base.CommentPresenter;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ModifyGameInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.melvifen.by.mvp.contract.GetModifyGameInfoContract;
import com.melvifen.by.mvp.contract.UpdateSkillContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.model.GetModifyGameInfoModel;
import com.melvifen.by.mvp.model.UpdateSkillModel;
import com.melvifen.by.mvvm.model.UploadFileModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifySkillPresenter extends CommentPresenter implements UploadFileContract.UploadFilePresenter {
    private GetModifyGameInfoContract.GameModifyGameInfoView mModifyGameInfoView;
    private GetModifyGameInfoModel mModifyGameInfoModel;
    private UpdateSkillContract.UpdateSkillView mUpdateSkillView;
    private UpdateSkillModel mUpdateSkillModel;
    private UploadFileContract.UploadFileView mUploadFileView;
    private UploadFileContract.UploadFileModel mUploadFileModel;

    public void setGameModifyGameInfoView(GetModifyGameInfoContract.GameModifyGameInfoView view) {
        // Each setter builds a fresh model; calling getModifyGameInfo before this setter throws
        // NullPointerException at the model call.
        mModifyGameInfoModel = new GetModifyGameInfoModel();
        this.mModifyGameInfoView = view;
    }

    public void setUpdateSkillView(UpdateSkillContract.UpdateSkillView view) {
        mUpdateSkillModel = new UpdateSkillModel();
        this.mUpdateSkillView = view;
    }

    public void setUploadFileView(UploadFileContract.UploadFileView view) {
        mUploadFileModel = new UploadFileModel();
        this.mUploadFileView = view;
    }

    public void getModifyGameInfo(Map<String, Object> params) {
        getCommenFlowable(mModifyGameInfoModel.getModifyGameInfo(params), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The reply is cast to ModifyGameInfo, which assumes getModifyGameInfo emits that
                // type.
                mModifyGameInfoView.reModifyGameInfo((ModifyGameInfo) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    public void updateSkill(RequestBody body) {
        // The request body is passed to UpdateSkillModel as built by the caller; success returns
        // the uncast BaseData so the view can read the server's message.
        getCommenFlowable(mUpdateSkillModel.updateSkill(body), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mUpdateSkillView.updateSuccess(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    @Override
    public void uploadFile(List<MultipartBody.Part> parts) {
        getCommenFlowable(mUploadFileModel.uploadFile(parts), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mUploadFileView.uploadSuccess((UploadFilesResult) data);
            }

            @Override
            public void error(BaseData data) {
                // A failed upload is reported with its BaseData, so the view can end its upload
                // state.
                mUploadFileView.uploaderror(data);
            }
        });
    }
}
