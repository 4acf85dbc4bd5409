// Stand-in for TUIChat's BaseInputFragment (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.classicui.widget.input):
// the base of the panels shown under a chat's input (faces, gifts).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import androidx.fragment.app.Fragment;

public class BaseInputFragment extends Fragment {
}
