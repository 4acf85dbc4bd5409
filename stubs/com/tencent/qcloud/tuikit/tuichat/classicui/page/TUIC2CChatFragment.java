// Stand-in for TUIChat's TUIC2CChatFragment (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.classicui.page):
// the page of a one-to-one chat, holding its presenter; shown, it is a ChatView of that chat.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class TUIC2CChatFragment extends Fragment {
    private C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChatView chatView = new ChatView(inflater.getContext());
        if (presenter != null) {
            chatView.initDefault(this);
        }
        return chatView;
    }
}
