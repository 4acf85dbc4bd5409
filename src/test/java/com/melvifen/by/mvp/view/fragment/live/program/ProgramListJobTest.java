package com.melvifen.by.mvp.view.fragment.live.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.bean.AllProgramBean;
import com.melvifen.by.mvvm.bean.PersonalProgramBean;
import com.melvifen.by.mvvm.bean.ProgramBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.p.component_data.bean.LoginResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// Job 29: a mic user configures the programmes he offers (DialogToConfigureProgram), and the room's
// programme list shows them for him.
public class ProgramListJobTest extends ServerTest {

    @Test
    public void aMicUserOffersAProgrammeAndTheRoomListsIt() {
        LoginResult me = login(PHONE);
        ProgramViewModel model = new ProgramViewModel(RuntimeEnvironment.getApplication());
        ProgramBean first = catalogue(model).get(0).getProgramPersonProgrammes().get(0);
        List<String> selectList = new ArrayList<>();
        selectList.add(String.valueOf(first.getId()));
        model.updateUserPersonProgramme(selectList);
        waitFor(() -> model.getUpdateUserPersonProgrammeMutableLiveData().getValue() != null);
        assertEquals(0, model.getUpdateUserPersonProgrammeMutableLiveData().getValue().getCode());
        assertTrue(catalogue(model).get(0).getProgramPersonProgrammes().get(0).isCheck());

        login("13800000002");
        String uid = me.getData().getUid();
        model.getUserPersonProgramme(uid);
        waitFor(() -> model.getUserPersonProgrammeMutableLiveData().getValue() != null);
        PersonalProgramBean offered = model.getUserPersonProgrammeMutableLiveData().getValue().get(0);
        assertEquals(uid, offered.getProgramUserId());
        assertEquals(first.getName(), offered.getPrograms().get(0).getProgramPersonProgrammes().get(0).getName());
    }

    /** The catalogue as the configure dialog loads it. */
    private static List<AllProgramBean> catalogue(ProgramViewModel model) {
        model.getPersonalAllProgramBeanMutableLiveData().setValue(null);
        model.getPersonalAllProgram();
        waitFor(() -> model.getPersonalAllProgramBeanMutableLiveData().getValue() != null);
        return model.getPersonalAllProgramBeanMutableLiveData().getValue();
    }
}
