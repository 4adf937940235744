package app.banner;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.banner.BannerPosition;
import com.live.darling.data.model.common.BannerInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BannerSource {
    Object fetchBanners(BannerPosition position, Continuation<? super ResponseResult<? extends List<BannerInfo>>> continuation);
}
