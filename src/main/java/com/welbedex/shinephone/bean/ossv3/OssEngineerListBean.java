/*
 * Reply of the recipient list request: obj holds engineers in userList and companies in
 * companyList, both as OssEngineerBean.
 */
package com.welbedex.shinephone.bean.ossv3;

import java.io.Serializable;
import java.util.List;

/**
 * 接收人列表应答: obj 中的工程师 (userList) 与公司 (companyList)
 */
public class OssEngineerListBean {
    private Engineers obj;

    public Engineers getObj() {
        return obj;
    }

    /**
     * Being Serializable, with Serializable items, Engineers can go into an Intent extra as a
     * whole.
     */
    public static class Engineers implements Serializable {
        private List<OssEngineerBean> userList;
        private List<OssEngineerBean> companyList;

        public List<OssEngineerBean> getUserList() {
            return userList;
        }

        public List<OssEngineerBean> getCompanyList() {
            return companyList;
        }
    }
}
