/*
 * Pagination block of a response. Gson fills it, Parceler's @Parcel makes it parcelable, and
 * getNextPage computes the page after currentPage or -1 when there is none.
 */
package com.torretra.android.model.responses.base;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AEResponsePagination extends AEBaseSerializer {
    @SerializedName("total")
    Integer total;
    @SerializedName("perPage")
    Integer perPage;
    @SerializedName("lastPage")
    Integer lastPage;
    @SerializedName("from")
    Integer from;
    @SerializedName("to")
    Integer to;
    @SerializedName("currentPage")
    Integer currentPage;

    public int getNextPage()
    {
        int current = currentPage == null ? -1 : currentPage;
        int last = lastPage == null ? -1 : lastPage;

        int result = -1;

        // For example, current 2 and last 5 give 3. Current 5 and last 5, or a null currentPage or
        // lastPage, give -1.
        if (current != -1 && last != -1 && current < last)
        {
            result = current + 1;
        }

        return result;
    }
}
