// Stand-in for TUIChat's InputView (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.classicui.widget.input):
// a chat's input: the text row (faces, text, more, send), the row shown instead when the user may not write, the
// "more" panel with the album and the actions the app adds, the face panel, and the gift panel the app gives. What
// is sent goes to the MessageHandler as a message bean.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.UriUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceFragment;
import com.tencent.qcloud.tuikit.tuichat.component.inputedittext.TIMMentionEditText;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputView extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);

        void scrollToEnd();
    }

    private static final int PAGE_NONE = 0;
    private static final int PAGE_MORE = 1;
    private static final int PAGE_FACE = 2;
    private static final int PAGE_GIFT = 3;

    private final LinearLayout llChatroom;
    private final LinearLayout llNospeak;
    private final TIMMentionEditText textInput;
    private final EditText chatMessageInput1;
    private final LinearLayout morePanel;
    private final FrameLayout facePanel;
    private FaceFragment faceFragment;
    private final FrameLayout giftPanel;
    private BaseInputFragment giftFragment;
    private MessageHandler messageHandler;
    private int page = PAGE_NONE;

    public InputView(Context context) {
        this(context, null);
    }

    /**
     * This stub builds its rows and panels in code, unlike TUIChat, whose InputView inflates its
     * layout from a layout resource.
     */
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xf5, 0xf5, 0xf5));
        int pad = ScreenUtil.getPxByDp(8);

        llChatroom = new LinearLayout(context);
        llChatroom.setGravity(Gravity.CENTER_VERTICAL);
        llChatroom.setPadding(pad, pad, pad, pad);
        textInput = new TIMMentionEditText(context);
        textInput.setHint("发消息");
        textInput.setMaxLines(4);
        llChatroom.addView(key("😊", v -> togglePage(PAGE_FACE)));
        llChatroom.addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        llChatroom.addView(key("＋", v -> togglePage(PAGE_MORE)));
        llChatroom.addView(key("发送", v -> sendText()));
        addView(llChatroom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        llNospeak = new LinearLayout(context);
        llNospeak.setPadding(pad, pad, pad, pad);
        chatMessageInput1 = new EditText(context);
        chatMessageInput1.setHint("发消息");
        chatMessageInput1.setFocusable(false);
        llNospeak.addView(chatMessageInput1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        llNospeak.setVisibility(GONE);
        addView(llNospeak, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        morePanel = new LinearLayout(context);
        morePanel.setPadding(pad, pad, pad, pad);
        morePanel.setVisibility(GONE);
        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addActionView(android.R.drawable.ic_menu_gallery, "相册", this::pickImage);

        facePanel = new FrameLayout(context);
        facePanel.setId(generateViewId());
        facePanel.setVisibility(GONE);
        addView(facePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        giftPanel = new FrameLayout(context);
        giftPanel.setId(generateViewId());
        giftPanel.setVisibility(GONE);
        addView(giftPanel, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(220)));
    }

    /** Adds the gift key to the text row; it opens fragment, the gift panel, under the input. */
    public void setGiftFragment(BaseInputFragment fragment) {
        giftFragment = fragment;
        llChatroom.addView(key("礼物", v -> togglePage(PAGE_GIFT)), llChatroom.getChildCount() - 1);
    }

    public LinearLayout getLlChatroom() {
        return llChatroom;
    }

    public LinearLayout getLlNospeak() {
        return llNospeak;
    }

    public EditText getChatMessageInput1() {
        return chatMessageInput1;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /** Adds a button to the "more" panel. */
    public void addAction(InputMoreActionUnit unit) {
        addActionView(unit.getIconResId(), unit.getName(), () -> {
            if (unit.getOnClickListener() != null) {
                unit.getOnClickListener().onClick();
            }
        });
    }

    /** 1 while the "more" panel is open. */
    public int getInputActionsPage() {
        return page;
    }

    /** Opens the "more" panel, or closes it when it is open. */
    public void showInputMoreLayout() {
        togglePage(PAGE_MORE);
    }

    private void sendText() {
        String text = textInput.getText() == null ? "" : textInput.getText().toString().trim();
        if (text.isEmpty() || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(text));
        textInput.setText("");
        messageHandler.scrollToEnd();
    }

    private void togglePage(int wanted) {
        page = page == wanted ? PAGE_NONE : wanted;
        morePanel.setVisibility(page == PAGE_MORE ? VISIBLE : GONE);
        facePanel.setVisibility(page == PAGE_FACE ? VISIBLE : GONE);
        giftPanel.setVisibility(page == PAGE_GIFT ? VISIBLE : GONE);
        FragmentActivity host = activity(FragmentActivity.class);
        if (page == PAGE_GIFT && giftFragment != null && !giftFragment.isAdded() && host != null) {
            host.getSupportFragmentManager().beginTransaction().replace(giftPanel.getId(), giftFragment).commitAllowingStateLoss();
        }
        if (page == PAGE_FACE && faceFragment == null) {
            FragmentActivity activity = activity(FragmentActivity.class);
            if (activity == null) {
                return;
            }
            faceFragment = new FaceFragment();
            faceFragment.setListener(new OnFaceInputListener() {
                @Override
                public void onEmojiClicked(String emojiKey) {
                    int at = Math.max(0, textInput.getSelectionStart());
                    textInput.getText().insert(at, emojiKey);
                }

                // A tapped sticker face does nothing in this stub, unlike TUIChat, which sends it
                // as a face message.
                @Override
                public void onFaceClicked(ChatFace face) {
                }

                @Override
                public void onDeleteClicked() {
                    int at = textInput.getSelectionStart();
                    if (at > 0) {
                        int from = Character.isLowSurrogate(textInput.getText().charAt(at - 1)) && at > 1 ? at - 2 : at - 1;
                        textInput.getText().delete(from, at);
                    }
                }

                @Override
                public void onSendClicked() {
                    sendText();
                }
            });
            activity.getSupportFragmentManager().beginTransaction().replace(facePanel.getId(), faceFragment).commitAllowingStateLoss();
        }
    }

    private void addActionView(int icon, String name, Runnable click) {
        LinearLayout unit = new LinearLayout(getContext());
        unit.setOrientation(VERTICAL);
        unit.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = ScreenUtil.getPxByDp(56);
        ImageView image = new ImageView(getContext());
        image.setImageResource(icon);
        image.setBackgroundColor(Color.WHITE);
        unit.addView(image, new LayoutParams(size, size));
        TextView label = new TextView(getContext());
        label.setText(name);
        label.setTextColor(Color.DKGRAY);
        unit.addView(label);
        unit.setOnClickListener(v -> click.run());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = ScreenUtil.getPxByDp(16);
        morePanel.addView(unit, lp);
    }

    private TextView key(String text, View.OnClickListener click) {
        TextView key = new TextView(getContext());
        int pad = ScreenUtil.getPxByDp(8);
        key.setPadding(pad, pad, pad, pad);
        key.setText(text);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        key.setTextColor(Color.rgb(0x3d, 0x7e, 0xff));
        key.setOnClickListener(click);
        return key;
    }

    /** Lets the user pick a picture and sends it as an image message. */
    private void pickImage() {
        ComponentActivity activity = activity(ComponentActivity.class);
        if (activity == null) {
            return;
        }
        String key = "InputView.album." + System.identityHashCode(this);
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.GetContent(), uri -> {
            launcher[0].unregister();
            String path = uri == null ? null : localFile(uri);
            if (path != null && messageHandler != null) {
                messageHandler.sendMessage(ChatMessageBuilder.buildImageMessage(path));
                messageHandler.scrollToEnd();
            }
        });
        launcher[0].launch("image/*");
    }

    /** The picture's file: the provider's own, or a copy in the cache when the provider shows none. */
    private String localFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = UriUtils.getFilePathFromContentUri(uri, getContext().getContentResolver());
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File copy = new File(getContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            TUIChatLog.e("InputView", "cannot read " + uri + ": " + e);
            return null;
        }
        return copy.getAbsolutePath();
    }

    private <T> T activity(Class<T> type) {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
