/*
 * Holds paged shop-comment state. requestComments pushes the stored pageModel into pageRequest,
 * and the switchMap behind comments calls fetchComments, which asks ShopRepository for that page
 * of the current shopId. setShopId must run before requestComments, because the id is read when
 * the fetch fires. commentList is only a holder that callers set and read.
 */
package com.torberia.ar.modules.shop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.Comment;
import com.torberia.ar.modules.base.model.PageModel;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.AppViewModel;

import java.util.List;

public class ShopCommentViewModel extends AppViewModel {

    private MutableLiveData<PageModel> pageRequest = new MutableLiveData<>();

    // 每次发出pageModel时按当前页拉取评论
    private LiveData<ResourceData<List<Comment>>> comments = Transformations.switchMap(pageRequest, this::fetchComments);

    private PageModel pageModel = new PageModel();
    private ShopRepository repository = new ShopRepository();

    public ShopCommentViewModel() {
    }

    private long shopId;
    private List<Comment> commentList;

    public List<Comment> getCommentList() {
        return commentList;
    }

    public PageModel getPageModel() {
        return pageModel;
    }

    public LiveData<ResourceData<List<Comment>>> getComments() {
        return comments;
    }


    /**
     * Emits the same pageModel object each time, so the page fetched is whatever getPage() returns
     * at that moment. Each emission makes switchMap drop the previous fetch's LiveData and observe
     * the new one.
     */
    public void requestComments() {
        pageRequest.setValue(pageModel);
    }

    private LiveData fetchComments(PageModel pageModel) {
        return repository.fetchComments(shopId, pageModel.getPage());
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
