package technology.dubaileading.maccessteam.callbacks;

import retrofit2.Response;

/**
 * What a screen does with each kind of server answer; RetrofitMainCallback picks the method.
 */
public abstract class RetrofitCallback<T> {

    public abstract void onSuccessfulResponse(Response<T> response);

    public abstract void onBadRequest(Response<T> response);

    public abstract void onServerError(Response<?> response);

    public abstract void onUnAuthorized();

    public abstract void onForbidden();

    public abstract void onFailure(String failure);

    public abstract void onEverytime();
}
