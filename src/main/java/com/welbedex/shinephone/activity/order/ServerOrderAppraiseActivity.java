/*
 * Shows a work order for rating and sends the user's score and comment to the server. onCreate
 * reads the order passed under the intent extra "bean", then fills the provider name, engineer,
 * star rating and earlier comment from it. Changing the stars updates the score label, and the
 * submit button posts the order id, the bar's step value and the comment. On result 1 the activity
 * returns RESULT_OK to its caller and closes.
 */
package com.welbedex.shinephone.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.RatingBar;

import java.util.Map;

import org.json.JSONObject;

public class ServerOrderAppraiseActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvCompany)
    TextView mTvCompany;
    @BindView(R.id.tvEngineer)
    TextView mTvEngineer;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tvScore)
    TextView mTvScore;
    @BindView(R.id.etAppraise)
    EditText mEtAppraise;
    @BindView(R.id.btnAppraise)
    Button mBtnAppraise;
    /**
     * Null when the intent carries no "bean" extra; then the screen shows only its header and the
     * submit button does nothing.
     */
    private OssGDQuestionListBean jumpBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_appraise);
        ButterKnife.bind(this);

        // Must run before initView, which reads jumpBean.
        initIntent();
        initView();

        initListener();
    }

    private void initView() {
        mIvLeft.setImageResource(R.drawable.back);
        mTvTitle.setText("工单评价");

        if (jumpBean == null) {
            return;
        }
        String company = jumpBean.getAuthorizedServiceProviderName();
        // An empty provider name is replaced by a fixed placeholder name.
        if (TextUtils.isEmpty(company)) {
            company = "ExampleCo";
        }
        mTvCompany.setText(company);

        String engineerName = jumpBean.getEngineerName();
        // Falls back to the engineer's job id when no name is set.
        if (TextUtils.isEmpty(engineerName)) {
            engineerName = jumpBean.getEngineerJobId();
        }
        mTvEngineer.setText(engineerName);

        // Clamps to the range 0.5 to 5, an unrated order (0) opening at 5. For example, 0 and 7
        // become 5, 0.2 becomes 0.5, and 3.5 stays 3.5.
        double score = jumpBean.getScore();
        if (score > 5 || score == 0) {
            score = 5;
        }
        if (score < 0.5) {
            score = 0.5;
        }
        mRatingBar.setStar((float) score);
        setScore(score);
        mEtAppraise.setText(jumpBean.getProposal());
    }

    private void setScore(double score) {
        // Shows the score in parentheses with the 分 suffix; a whole number prints with one
        // decimal, e.g. 5 gives (5.0分).
        mTvScore.setText(String.format("(%s分)", String.valueOf(score)));
    }

    private void initIntent() {
        Intent intent = getIntent();
        jumpBean = intent.getParcelableExtra("bean");
    }

    private void initListener() {
        // Keeps the label in step with the bar as the user changes it; the float rating is widened
        // to double, so 4.5 shows as (4.5分).
        mRatingBar.setOnRatingChangeListener(ratingCount -> setScore(ratingCount));
        mIvLeft.setOnClickListener(v -> finish());
    }

    @OnClick(R.id.btnAppraise)
    public void onViewClicked() {
        if (jumpBean == null) {
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postServerOrderEvaluation(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("workOrderId", String.valueOf(jumpBean.getId()));
                // The score sent is the bar's getStarStep value, read at the moment of sending,
                // not the clamped value computed in initView.
                params.put("score", String.valueOf(mRatingBar.getStarStep()));
                params.put("proposal", String.valueOf(mEtAppraise.getText()));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        toast(R.string.all_success);
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // evaluation was saved.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // Any code other than 1 shows the server's msg through
                        // OssUtils.showOssToast and keeps the screen open; a body that fails to
                        // parse falls to the catch and shows the generic failure message.
                        String msg = jsonObject.getString("msg");
                        OssUtils.showOssToast(mContext, msg, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String result) {

            }
        });
    }
}
