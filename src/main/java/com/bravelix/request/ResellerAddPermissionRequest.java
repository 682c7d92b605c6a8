/*
 * Wraps one permission id as a JSON object with key id, so a list of these becomes an array of
 * objects. Two static helpers convert between such lists and plain Integer lists.
 */
package com.bravelix.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id" })
public class ResellerAddPermissionRequest {

    @SerializedName("id")
    private Integer id;

    /**
     *
     * @param id
     */
    public ResellerAddPermissionRequest(Integer id) {
        super();
        this.id = id;
    }

    public static List<ResellerAddPermissionRequest> integerListToResellerAddPermissionRequestList(
            List<Integer> perms) {
        List<ResellerAddPermissionRequest> result = new ArrayList<ResellerAddPermissionRequest>();
        // Each Integer is unboxed to int here, so a null element throws NullPointerException.
        // Order and duplicates are kept; for example, [3, 3, 7] gives three wrappers with ids 3, 3
        // and 7.
        for (int perm : perms) {
            result.add(new ResellerAddPermissionRequest(perm));
        }
        return result;
    }

    public static List<Integer> resellerAddPermissionRequestListToIntegerList(
            List<ResellerAddPermissionRequest> perms) {
        List<Integer> result = new ArrayList<Integer>();
        for (ResellerAddPermissionRequest perm : perms) {
            // Nothing is unboxed here, so a wrapper whose id is null adds null to the result.
            result.add(perm.getId());
        }
        return result;
    }

    /**
     *
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     *            The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

}
