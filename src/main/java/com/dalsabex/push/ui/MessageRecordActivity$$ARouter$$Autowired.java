/*
 * Fills MessageRecordActivity's @Autowired fields from its launching intent when ARouter injects
 * it. Each extra is read under its field's name with the field's current value as the default. A
 * missing extra therefore keeps whatever the field already holds, such as a type parsed earlier
 * from the URI.
 */
package com.dalsabex.push.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageRecordActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MessageRecordActivity, or this cast throws.
    MessageRecordActivity substitute = (MessageRecordActivity)target;
    substitute.mSubscribeType = substitute.getIntent().getIntExtra("mSubscribeType", substitute.mSubscribeType);
    substitute.mIsList = substitute.getIntent().getBooleanExtra("mIsList", substitute.mIsList);
  }
}
