/*
 * Pairs one program user id with a list of HallProgramBean entries, both as plain mutable fields.
 */
package com.melvifen.by.mvvm.bean;

import java.util.List;

public class PersonalProgramBean {
    private String programUserId;
    /**
     * Package-private, and its accessors are named getPrograms and setPrograms, so anything that
     * maps by field name sees programPersonProgrammeVos.
     */
    List<HallProgramBean> programPersonProgrammeVos;

    public void setProgramUserId(String programUserId) {
        this.programUserId = programUserId;
    }

    public String getProgramUserId() {
        return programUserId;
    }


    public void setPrograms(List<HallProgramBean> programPersonProgrammeVos) {
        this.programPersonProgrammeVos = programPersonProgrammeVos;
    }

    public List<HallProgramBean> getPrograms() {
        return programPersonProgrammeVos;
    }
}
