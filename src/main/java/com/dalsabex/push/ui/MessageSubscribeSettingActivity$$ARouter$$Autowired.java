/*
 * Copies the "mSubscribeType" extra into MessageSubscribeSettingActivity when ARouter injects it.
 * Without the extra, the field keeps its current value, which is 0 unless something set it
 * earlier.
 */
package com.dalsabex.push.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageSubscribeSettingActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageSubscribeSettingActivity substitute = (MessageSubscribeSettingActivity)target;
    substitute.mSubscribeType = substitute.getIntent().getIntExtra("mSubscribeType", substitute.mSubscribeType);
  }
}
