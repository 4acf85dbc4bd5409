/*
 * One program type: its name plus two ProgramBean lists, one of hall programmes and one of
 * personal programmes, read through getters only.
 */
package com.melvifen.by.mvvm.bean;

import java.util.List;

public class AllProgramBean {
    private List<ProgramBean> programHallProgrammes;
    private List<ProgramBean> programPersonProgrammes;
    private String typeName;

    public List<ProgramBean> getProgramHallProgrammes() {
        return programHallProgrammes;
    }

    public List<ProgramBean> getProgramPersonProgrammes() {
        return programPersonProgrammes;
    }

    public String getTypeName() {
        return typeName;
    }
}
