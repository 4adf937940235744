package app.banner;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.banner.BannerPosition;
import com.live.darling.data.model.common.BannerInfo;

import java.util.List;

import w10.d_2;

public interface BannerSource {
    Object fetchBanners(BannerPosition position, d_2<? super ResponseResult<? extends List<BannerInfo>>> continuation);
}
