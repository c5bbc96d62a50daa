package ru.zenvinex.api.booking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.zenvinex.api.booking.model.search.SearchRequest;

/**
 * The common part of the booking API's answers: the status, the code tables of the places and
 * carriers that the answer names, the search that the booking came from, and the sales tag and
 * agent of the booking.
 */
public class BaseHttpResponse implements Serializable, Cloneable {

    @SerializedName("status")
    protected String status;

    @SerializedName("codes")
    protected Codes codes;

    @SerializedName("search")
    protected SearchRequest searchRequest;

    @SerializedName("tag")
    public String tag;

    @SerializedName("agent")
    public String agent;

    public String getStatus() {
        return status;
    }

    public Codes getCodes() {
        return codes;
    }

    public SearchRequest getSearchRequest() {
        return searchRequest;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
