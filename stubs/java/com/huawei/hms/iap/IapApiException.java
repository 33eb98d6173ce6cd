// Stand-in for the store billing SDK's failure: carries an OrderStatusCode as status code.
package com.huawei.hms.iap;

public class IapApiException extends Exception {
    private final int statusCode;

    public IapApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
