/*
 * Lifecycle-aware holder that shares the latest JSON response with whatever observes the returned
 * LiveData.
 */
package com.evrevan.doubd.adapter.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

public class JsonObjectViewModel extends ViewModel {

    private final MutableLiveData<JSONObject> apiResponse = new MutableLiveData<>();

    /**
     * postValue hands the update to the main thread, so this may be called from a background
     * thread. Several posts before that runs deliver only the last one.
     */
    public void setApiResponse(JSONObject jsonObject) {
        apiResponse.postValue(jsonObject);
    }

    public MutableLiveData<JSONObject> getApiResponse() {
        return apiResponse;
    }

}
