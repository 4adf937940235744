/*
 * Starts a payment for a chosen SKU. The SkuInfo from a ConfirmPay event is logged, its jump type
 * is mapped to the protocol enum, and its fields are copied into a Pay.PayItem. That item is
 * wrapped in a PaySku along with the value 1 and an empty map. The PaymentService found through
 * ServiceLocator then runs the payment. It gets the event's activity and a SkuPayCallback that
 * holds this view model, the event's info and the SkuInfo.
 */
package com.dalrarel.live.wallet.viewmodel;

import androidx.appcompat.widget.l1_2;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;
import app.locator.ServiceLocator;
import app.logging.AppLogger;
import app.spay.PaymentService;
import app.spay.PaySku;

import com.live.darling.data.model.wallet.SkuInfo;
import com.tallara.biz.proto.Pay;

import kotlin.NoWhenBranchMatchedException;

public final class SkuPayViewModel extends BaseViewModel {
   @Override
   public final void handleEvent(ViewEvent event) {
      // An event that is not a RechargeEvent throws ClassCastException. A RechargeEvent other than
      // ConfirmPay does nothing.
      RechargeEvent it = (RechargeEvent)event;
      if (it instanceof RechargeEvent.ConfirmPay) {
         final RechargeEvent.ConfirmPay intent = (RechargeEvent.ConfirmPay)it;
         final SkuInfo skuInfo = ((RechargeEvent.ConfirmPay)it).getSkuInfo();
         AppLogger.instance.info("SkuPayViewModel", "start pay " + skuInfo);

         Pay.JumpType payJumpType;
         // Each SkuInfo jump type maps to one protocol value. Any value without a case reaches the
         // default branch and throws NoWhenBranchMatchedException.
         switch(skuInfo.getJumpType()) {
         case None:
            payJumpType = Pay.JumpType.JUMP_TYPE_NONE;
            break;
         case DeepLink:
            payJumpType = Pay.JumpType.JUMP_TYPE_DEEPLINK;
            break;
         case H5:
            payJumpType = Pay.JumpType.JUMP_TYPE_H5;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         // The pay type goes into a nested PayInfo message, not onto PayItem itself.
         Pay.PayItem info = Pay.PayItem.newBuilder().setItemId(skuInfo.getId()).setSku(skuInfo.getSku()).setPrice(skuInfo.getPrice()).setMid(skuInfo.getMid()).setJumpType(payJumpType).setPayInfo(Pay.PayInfo.newBuilder().setPayType(skuInfo.getPayType()).build()).setJumpUrl(skuInfo.getJumpUrl()).build();
         PaySku sku = new PaySku(info, 1, kotlin.collections.MapsKt.emptyMap());
         Object service = ServiceLocator.get(PaymentService.class);
         // Without a registered PaymentService this fails fast with a message naming the missing
         // interface.
         if (service == null) {
            String content = l1_2.c(PaymentService.class, new StringBuilder("Need impl "), " interface");
            throw new IllegalStateException(content.toString());
         } else {
            PaymentService checkNotNull = (PaymentService)service;
            // The callback gets both the event's info and the SkuInfo, so the result can be tied
            // back to the request.
            checkNotNull.startPayment(intent.getAct(), sku, new SkuPayCallback(SkuPayViewModel.this, intent.getInfo(), skuInfo));
         }
      }
   }
}
