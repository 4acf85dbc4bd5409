/*
 * Runs the gemstone invitation end to end: the receiver's room page is open first, the owner
 * (PHONE) buys a gemstone and sends it to him in the room, the invitation dialog then shows on
 * that same page, and his confirm is checked by reading the owner's relationship list.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.RelationNetworkService;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogUserRelationshipApply;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

// A gemstone given in a room invites its receiver into the relationship network; his room page shows the
// invitation (the server's ctUserRelationshipApply push) and accepting it links the two.
public class RoomRelationJobTest extends RoomTest {

    @Test
    public void theInviteeAcceptsInTheRoom() {
        login("13800000002");
        // This page stays open through the owner's calls, so the dialog is looked for on it later.
        NewChatRoomGalleryActivity room = open(ROOM, ROOM_NAME);

        login(PHONE);
        RelationNetworkService galaxy = BanyouModule.createService(RelationNetworkService.class);
        Map<String, Object> buy = new HashMap<>();
        buy.put("giftId", "1"); // a 挚友 gemstone
        // The gemstone must be bought (code 0) before sendGemstone can give it.
        assertEquals(0, galaxy.buyGalaxy(BuildParams.getInstance().getBodyByJson(buy)).blockingFirst().getCode());
        Map<String, Object> give = new HashMap<>();
        give.put("roomId", ROOM);
        give.put("receiveUserId", "1000002");
        give.put("backpackId", "1");
        assertEquals(0, galaxy.sendGemstone(BuildParams.getInstance().getBodyByJson(give)).blockingFirst().getCode());

        // The confirm tap below sends its request as whoever is logged in, so this must be the
        // receiver.
        login("13800000002");
        waitFor(() -> fragment(room, DialogUserRelationshipApply.class) != null);
        View dialog = dialogView(room, DialogUserRelationshipApply.class);
        TextView content = dialog.findViewById(R.id.content_tv);
        assertSeen(content);
        assertEquals("星河申请与你连接心网~\n达成挚友关系\n是否接受?", content.getText().toString());
        tap(dialog.findViewById(R.id.dialog_confirm));
        // The dialog closing shows the accept went through before the list is read.
        waitFor(() -> fragment(room, DialogUserRelationshipApply.class) == null);

        // uid 1000001 is the sender, so his list's first entry must now be the receiver.
        Map<String, Object> mine = new HashMap<>();
        mine.put("queryUserId", "1000001");
        mine.put("relationshipId", 1);
        assertEquals("清风", galaxy.getRelationShipList(mine).blockingFirst().getData().getList().get(0).getNickname());
    }
}
