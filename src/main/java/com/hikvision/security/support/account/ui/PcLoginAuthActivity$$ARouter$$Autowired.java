/*
 * Copies the launching intent's extras into a PcLoginAuthActivity when ARouter injects it.
 * "qrMessage" is read as a string, and "loginType" as an int that keeps the field's current value
 * when the extra is absent.
 */
package com.hikvision.security.support.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PcLoginAuthActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PcLoginAuthActivity substitute = (PcLoginAuthActivity)target;
        substitute.qrMessage = substitute.getIntent().getStringExtra("qrMessage");
        substitute.loginType = substitute.getIntent().getIntExtra("loginType", substitute.loginType);
        
    }
}
