// Stand-in for the store billing SDK's client: a local store with a small subscription table.
// The user owns nothing; checkout goes to CheckoutActivity, which always cancels, so this store
// never answers "paid" by itself.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;

class LocalStoreClient implements IapClient {
    private static final ProductInfo[] PRODUCTS = {
            new ProductInfo("1motrial", "1 month", "$4.99", "$4.99", "USD"),
            new ProductInfo("6motrial", "6 months", "$19.99", "$19.99", "USD"),
            new ProductInfo("12motrial", "12 months", "$29.99", "$29.99", "USD"),
    };

    /**
     * Product info comes from the fixed table of three entries, not from the store as in HMS;
     * unknown ids are left out.
     */
    @Override
    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> found = new ArrayList<>();
        for (String id : req.getProductIds()) {
            for (ProductInfo product : PRODUCTS) {
                if (product.getProductId().equals(id)) {
                    found.add(product);
                }
            }
        }
        return Task.forResult(new ProductInfoResult(found));
    }

    /**
     * Both owned-purchase queries always answer with an empty list, where the HMS client returns
     * the account's purchase data.
     */
    @Override
    public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult(new ArrayList<>()));
    }

    @Override
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult(new ArrayList<>()));
    }

    @Override
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.forResult(new PurchaseIntentResult(new Status(CheckoutActivity.class)));
    }

    // Reads the checkout's result extras; a null intent or a missing return code means failed.
    @Override
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_FAILED, "", "");
        }
        int returnCode = data.getIntExtra(CheckoutActivity.EXTRA_RETURN_CODE,
                OrderStatusCode.ORDER_STATE_FAILED);
        String purchaseData = data.getStringExtra(CheckoutActivity.EXTRA_PURCHASE_DATA);
        String errMsg = data.getStringExtra(CheckoutActivity.EXTRA_ERR_MSG);
        return new PurchaseResultInfo(returnCode,
                purchaseData == null ? "" : purchaseData,
                errMsg == null ? "" : errMsg);
    }
}
