package com.ixnomex.dtu.parser.login;

import com.ixnomex.dtu.common.constant.DtuProtocolJsonConstant;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuDataParser;
import com.ixnomex.dtu.parser.HexCommonUtil;

import java.util.Collections;
import java.util.List;

public class LoginDataAll implements IDtuDataParser {
    @Override
    public int getCurrentCodeLength() {
        return -1;
    }

    /**
     * The whole login body is the identity the device logs in with, kept as uppercase hex under
     * ccid.
     */
    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        return parserOneDataItem(currentCode,
                Collections.singletonMap(DtuProtocolJsonConstant.CCID, HexCommonUtil.byteArrayToHex(body)));
    }
}
