package com.almevel.base.signalr.bean;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.User;
import com.almevel.base.signalr.CMDType;
import com.almevel.base.signalr.CommSignalRClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The opinion a student writes while the teacher's PC asks for opinions. When the PC ends the
 * round, what has been written is sent to it (command 219) and the opinion is cleared.
 */
public class SendOpinionLogic {

    private static final SendOpinionLogic instance = new SendOpinionLogic();

    private final List<String> opinion = new ArrayList<>();

    private SendOpinionLogic() {
    }

    public static SendOpinionLogic getInstance() {
        return instance;
    }

    /**
     * Replaces what the student has written (texts or picture addresses).
     */
    public synchronized void setOpinion(List<String> items) {
        opinion.clear();
        if (items != null) {
            opinion.addAll(items);
        }
    }

    /**
     * Sends the written opinion to the PC; nothing when the student wrote nothing.
     */
    public synchronized void sendOpinion() {
        if (opinion.isEmpty()) {
            return;
        }
        User user = GlobalVariable.getInstance().getUser();
        Opinion2Pc.MsgBean msg = new Opinion2Pc.MsgBean();
        msg.setOpinion(new ArrayList<>(opinion));
        msg.setStuId(user == null ? "" : user.getUid());
        Opinion2Pc body = new Opinion2Pc();
        body.setCmd(CMDType.S2T_SEND_OPINION);
        body.setMsg(msg);
        CommSignalRClient.Client().sendMsg(new Gson().toJson(body));
        opinion.clear();
    }
}
