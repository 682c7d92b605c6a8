/*
 * Immutable pair of a reply object and a presenter tag. data is typed Object, so a receiver casts
 * it after checking the tag; for example, a RechargePresenter event holds a SendResponse.
 */
package app.presenter;

/**
 * A presenter's result: the reply data and the tag of the presenter that produced it.
 * getResult and getType are the same values as getData and getTag.
 */
public class ResponseEvent {
    private final Object data;
    private final Integer tag;

    public ResponseEvent(Object data, Integer tag) {
        this.data = data;
        this.tag = tag;
    }

    public Object getData() {
        return data;
    }

    public Object getResult() {
        return data;
    }

    public Integer getTag() {
        return tag;
    }

    public Integer getType() {
        return tag;
    }
}
