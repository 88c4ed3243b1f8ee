package com.ixrino.circulation.pojo;

/**
 * A plain answer: whether it worked and a message to show.
 */
public class MessagePojo {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
