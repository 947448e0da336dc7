package app.cart.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.AddCart;
import com.torberia.ar.modules.base.model.DeleteCart;
import com.torberia.ar.modules.base.model.ProductDetail;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.model.ProductSpecCart;
import com.torberia.ar.modules.base.model.ProductWrap;
import com.torberia.ar.modules.base.model.OrderCreateWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.model.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.AppApi;
import app.network.BaseRepository;

/**
 * Goods and cart requests of the product tab, the product detail, the spec choice and the cart.
 * The cart answers (a cart count, or the cart's rows) are turned into what the screens read:
 * AddCart and DeleteCart results and ProductSpec rows.
 */
public class CartRepository extends BaseRepository {

    private AppApi api() {
        return createService(AppApi.class);
    }

    public LiveData<ResourceData<ProductWrap>> getGoodsInfo() {
        return observeResponse(api().getGoodsInfo(0));
    }

    public LiveData<ResourceData<ProductDetail>> getGoodsDetail(long id) {
        return observeResponseWithLoading(api().getGoodsDetail(id), true);
    }

    /** The cart's rows as specs: the cart row id in cartId, the goods title in name, num in qty. */
    public LiveData<ResourceData<List<ProductSpec>>> getCartList() {
        return map(observeResponse(api().getCartList(0)), rows -> {
            List<ProductSpec> specs = new ArrayList<>();
            for (ProductSpecCart row : rows) {
                ProductSpec spec = new ProductSpec();
                spec.setCartId(row.getId());
                spec.setSpecId(row.getSpecId());
                spec.setTitle(row.getSpecTitle());
                spec.setName(row.getGoodsTitle());
                spec.setThumb(row.getThumb());
                spec.setPrice(row.getPrice());
                spec.setQty(row.getNum());
                spec.setStock(row.getStock());
                spec.setState(row.getState());
                specs.add(spec);
            }
            return specs;
        });
    }

    /** Adds num (negative: removes) of the spec; the answer carries the new cart count. */
    public LiveData<ResourceData<AddCart>> addCart(ProductSpec spec, int num) {
        return map(observeResponseWithLoading(api().addCart(spec.getSpecId(), num), true), count -> {
            AddCart result = new AddCart();
            result.setCartNum(count);
            result.setBuyNum(num);
            result.setSpec(spec);
            return result;
        });
    }

    public LiveData<ResourceData<DeleteCart>> deleteCart(List<ProductSpec> specs) {
        long[] ids = new long[specs.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = specs.get(i).getCartId();
        }
        return map(observeResponseWithLoading(api().deleteCart(ids), true), count -> {
            DeleteCart result = new DeleteCart();
            result.setCartNum(count);
            result.setIds(ids);
            result.setSpecList(specs);
            return result;
        });
    }

    /** The order a goods order would make of the SKUs (goods_info), before it is placed. */
    public LiveData<ResourceData<OrderCreateWrap>> fetchOrderCreateWrap(List<SkuInfo> skuInfos) {
        Map<String, Object> body = new HashMap<>();
        body.put("goods_info", skuInfos);
        return observeResponseWithLoading(api().previewGoodsOrder(body), true);
    }

    /** A spec as an order line: num of it, from the cart row cartId (0: not from the cart). */
    static SkuInfo sku(ProductSpec spec, int num) {
        SkuInfo sku = new SkuInfo();
        sku.setSpecId(spec.getSpecId());
        sku.setNum(num);
        sku.setCartId(spec.getCartId());
        return sku;
    }

    /** Converts the data of a success; other states pass on with their code and message. */
    private static <A, B> LiveData<ResourceData<B>> map(LiveData<ResourceData<A>> source, Function<A, B> convert) {
        return Transformations.map(source, r -> ResourceData.of(r.getStatus(), r.getCode(), r.getMessage(),
                r.getStatus() == Status.SUCCESS && r.getData() != null ? convert.apply(r.getData()) : null));
    }
}
