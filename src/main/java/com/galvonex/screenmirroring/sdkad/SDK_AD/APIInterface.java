/*
 * Declares one Retrofit GET call whose query is fixed in its path, and whose JSON response is read
 * as a MainAd.
 */
package com.galvonex.screenmirroring.sdkad.SDK_AD;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("prelax_sdk/SDK-2/Web-services/Displayrecord.php?PackageName=com.galvonex.screenmirroring&&DAId=9")
    Call<MainAd> doGetListResources();
}
