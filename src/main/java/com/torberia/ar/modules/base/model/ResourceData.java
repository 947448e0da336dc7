/*
 * Wraps one result of a load or request together with its state: a Status, a numeric code, a
 * message and a typed payload. Each static factory builds a fresh instance and fills only the
 * fields that fit its state, so loading, dismiss and init carry just a status, while of, error and
 * netError also set a code and a message. Callers read the state back through isSuccess and
 * isError or the getters, and the setters allow changing an instance after it is built.
 */
package com.torberia.ar.modules.base.model;

public class ResourceData<T> {
    Status status;

    T data;
    String message;
    int code;

    /**
     * Sets all four fields as given, and is the only factory that lets the caller pick any Status.
     */
    public static <T> ResourceData<T> of(Status status, int code, String message, T data){
        ResourceData<T> resource = new ResourceData<>();

        resource.status = status;
        resource.code = code;
        resource.data = data;
        resource.message = message;

        return resource;
    }

    /**
     * Code stays 0 and data and message stay null; the same holds for dismiss and init.
     */
    public static <T> ResourceData<T> loading() {
        ResourceData<T> resource = new ResourceData<>();

        resource.status = Status.LOADING;

        return resource;
    }

    public static <T> ResourceData<T> dismiss() {
        ResourceData<T> resource = new ResourceData<>();

        resource.status = Status.DISMISS;

        return resource;
    }

    /**
     * Code stays 0, so a success built here carries no code.
     */
    public static <T> ResourceData<T> success(T data){
        ResourceData<T> resource = new ResourceData<>();

        resource.status = Status.SUCCESS;
        resource.data = data;
        resource.message = null;

        return resource;
    }

    public static <T> ResourceData<T> success(T data, String message) {
        ResourceData<T> resource = new ResourceData<>();

        resource.status = Status.SUCCESS;
        resource.data = data;
        resource.message = message;

        return resource;
    }

    public static <T> ResourceData<T> error(int code, String message, T data){
        ResourceData<T> resource = new ResourceData<>();

        resource.status = Status.ERROR;
        resource.code = code;
        resource.data = data;
        resource.message = message;

        return resource;
    }

    /**
     * Without a code argument the code stays 0, which a caller cannot tell apart from an explicit
     * error(0, ...).
     */
    public static <T> ResourceData<T> error(String message, T data) {
        ResourceData<T> resource = new ResourceData<>();

        resource.status = Status.ERROR;
        resource.data = data;
        resource.message = message;

        return resource;
    }

    public static <T> ResourceData<T> netError(int code, String message, T data){
        ResourceData<T> resource = new ResourceData<>();

        resource.status = Status.NET_ERROR;
        resource.code = code;
        resource.data = data;
        resource.message = message;

        return resource;
    }

    public static <T> ResourceData<T> init(){
        ResourceData<T> resource = new ResourceData<>();

        resource.status = Status.INIT;

        return resource;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Both ERROR and NET_ERROR count as errors, so callers checking isError need not tell them
     * apart; LOADING, DISMISS, INIT and a null status give false here and from isSuccess.
     */
    public boolean isError(){
        return status == Status.ERROR || status == Status.NET_ERROR;
    }

    public boolean isSuccess(){
        return status == Status.SUCCESS;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
