package qian.bao.partapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int activity_close=0x7f050000;
        public static final int activity_open=0x7f050001;
        public static final int activity_open_current=0x7f050002;
        public static final int anim_marquee_in=0x7f050003;
        public static final int anim_marquee_out=0x7f050004;
        public static final int loading_animation=0x7f050005;
        public static final int push_left_in=0x7f050006;
        public static final int push_left_out=0x7f050007;
        public static final int zoomin=0x7f050008;
        public static final int zoomout=0x7f050009;
    }
    public static final class attr {
        /** <p>Must be a color value, in the form of "#rgb", "#argb", "#rrggbb",
<p>or "#aarrggbb".
         */
        public static final int border_color=0x7f010001;
        /** <p>May be a floating point value, such as "<code>1.2</code>".
<p>May be an integer value, such as "<code>100</code>".
<p>May be a boolean value, such as "<code>true</code>" or
<p>"<code>false</code>".
         */
        public static final int border_width=0x7f010000;
        /** <p>May be a boolean value, such as "<code>true</code>" or
<p>"<code>false</code>".
         */
        public static final int clickable=0x7f01000c;
        /** 动画播放时长
         */
        public static final int mvAnimDuration=0x7f010003;
        /** 对齐方式
<table>
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>left</code></td><td>0x00000001</td><td></td></tr>
<tr><td><code>top</code></td><td>0x00000002</td><td></td></tr>
<tr><td><code>right</code></td><td>0x00000004</td><td></td></tr>
<tr><td><code>bottom</code></td><td>0x00000008</td><td></td></tr>
<tr><td><code>center_vertical</code></td><td>0x00000010</td><td></td></tr>
<tr><td><code>center_horizontal</code></td><td>0x00000020</td><td></td></tr>
<tr><td><code>center</code></td><td>0x00000011</td><td></td></tr>
</table>
         */
        public static final int mvGravity=0x7f010006;
        /** 显示区域时长
         */
        public static final int mvInterval=0x7f010002;
        /** 字体颜色
         */
        public static final int mvTextColor=0x7f010005;
        /** 字体大小
         */
        public static final int mvTextSize=0x7f010004;
        /** 星星个数
         */
        public static final int starCount=0x7f010008;
        /** 空星星图
         */
        public static final int starEmpty=0x7f010009;
        /** 满星星图
         */
        public static final int starFill=0x7f01000a;
        /** 半星星图
         */
        public static final int starHalf=0x7f01000b;
        /** 每一个的宽高
         */
        public static final int starImageSize=0x7f010007;
    }
    public static final class color {
        public static final int app_orange_two=0x7f070000;
        public static final int bantransparent=0x7f070001;
        public static final int bg_color=0x7f070002;
        public static final int bg_color_two=0x7f070003;
        public static final int colorAccent=0x7f070004;
        public static final int colorPrimary=0x7f070005;
        public static final int colorPrimaryDark=0x7f070006;
        public static final int gray_text=0x7f070007;
        public static final int gray_time=0x7f070008;
        public static final int line_color=0x7f070009;
        public static final int mainColor=0x7f07000a;
        public static final int maincolor=0x7f07000b;
        public static final int maincolor_two=0x7f07000c;
        public static final int orange=0x7f07000d;
        public static final int red=0x7f07000e;
        public static final int tab_one=0x7f07000f;
        public static final int text_color_q=0x7f070010;
        public static final int textgray=0x7f070011;
        public static final int titleColor=0x7f070012;
        public static final int white=0x7f070013;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int dp_10=0x7f080002;
        public static final int dp_100=0x7f080003;
        public static final int dp_15=0x7f080004;
        public static final int dp_150=0x7f080005;
        public static final int dp_16=0x7f080006;
        public static final int dp_190=0x7f080007;
        public static final int dp_2=0x7f080008;
        public static final int dp_20=0x7f080009;
        public static final int dp_200=0x7f08000a;
        public static final int dp_25=0x7f08000b;
        public static final int dp_3=0x7f08000c;
        public static final int dp_30=0x7f08000d;
        public static final int dp_31=0x7f08000e;
        public static final int dp_32=0x7f08000f;
        public static final int dp_35=0x7f080010;
        public static final int dp_38=0x7f080011;
        public static final int dp_39=0x7f080012;
        public static final int dp_40=0x7f080013;
        public static final int dp_45=0x7f080014;
        public static final int dp_5=0x7f080015;
        public static final int dp_50=0x7f080016;
        public static final int dp_60=0x7f080017;
        public static final int dp_80=0x7f080018;
        public static final int dp_90=0x7f080019;
        public static final int five=0x7f08001a;
        public static final int four=0x7f08001b;
        public static final int line_height=0x7f08001c;
        public static final int one=0x7f08001d;
        public static final int sp_13=0x7f08001e;
        public static final int sp_14=0x7f08001f;
        public static final int sp_15=0x7f080020;
        public static final int sp_16=0x7f080021;
        public static final int sp_18=0x7f080022;
        public static final int text_size_big=0x7f080023;
        public static final int text_size_eight=0x7f080024;
        public static final int text_size_four=0x7f080025;
        public static final int text_size_nine=0x7f080026;
        public static final int text_size_one=0x7f080027;
        public static final int text_size_three=0x7f080028;
        public static final int text_size_three_one=0x7f080029;
        public static final int text_size_to=0x7f08002a;
        public static final int text_size_two=0x7f08002b;
        public static final int three=0x7f08002c;
        public static final int two=0x7f08002d;
    }
    public static final class drawable {
        public static final int blue_bg_shape=0x7f020000;
        public static final int blue_btn_selector=0x7f020001;
        public static final int book_reading_toast_bg=0x7f020002;
        public static final int bt_white_noshape_selector=0x7f020003;
        public static final int cricle_loading=0x7f020004;
        public static final int dialog_btn_left_selector=0x7f020005;
        public static final int dialog_btn_right_selector=0x7f020006;
        public static final int dialog_shape=0x7f020007;
        public static final int edittext__shape=0x7f020008;
        public static final int gray_bottom_left_shape=0x7f020009;
        public static final int gray_bottom_right_shape=0x7f02000a;
        public static final int main_bt_shape=0x7f02000b;
        public static final int orange_seach_kuang_shape=0x7f02000c;
        public static final int orange_seach_small_kuang_shape=0x7f02000d;
        public static final int progressbar_mini=0x7f02000e;
        public static final int title_right_selector=0x7f02000f;
        public static final int white_bg_shape=0x7f020010;
        public static final int white_bottom_left_shape=0x7f020011;
        public static final int white_bottom_right_shape=0x7f020012;
    }
    public static final class id {
        public static final int ad_rl=0x7f0b0017;
        public static final int ad_view=0x7f0b003b;
        public static final int adv_pager=0x7f0b0018;
        public static final int center=0x7f0b0000;
        public static final int chapterName=0x7f0b001b;
        public static final int dialog_view=0x7f0b0058;
        public static final int et_phone=0x7f0b0012;
        public static final int et_pwd=0x7f0b0013;
        public static final int et_pwdAgain=0x7f0b0014;
        public static final int et_qq=0x7f0b0066;
        public static final int et_question=0x7f0b0065;
        public static final int et_search=0x7f0b0068;
        public static final int fl_menu_container=0x7f0b0011;
        public static final int i_menu_1=0x7f0b0006;
        public static final int i_menu_2=0x7f0b0009;
        public static final int i_menu_3=0x7f0b000c;
        public static final int i_menu_4=0x7f0b000f;
        public static final int img=0x7f0b0059;
        public static final int iv_JSFS=0x7f0b0036;
        public static final int iv_area=0x7f0b0030;
        public static final int iv_back=0x7f0b0027;
        public static final int iv_head=0x7f0b001d;
        public static final int iv_type=0x7f0b0033;
        public static final int left=0x7f0b0001;
        public static final int ll_AREA=0x7f0b002e;
        public static final int ll_JSFS=0x7f0b0034;
        public static final int ll_TYPE=0x7f0b0031;
        public static final int ll_again=0x7f0b0062;
        public static final int ll_all=0x7f0b003a;
        public static final int ll_back=0x7f0b0026;
        public static final int ll_content=0x7f0b0061;
        public static final int ll_gaoXin=0x7f0b003d;
        public static final int ll_loc=0x7f0b0028;
        public static final int ll_login=0x7f0b005a;
        public static final int ll_longPart=0x7f0b003f;
        public static final int ll_new=0x7f0b003c;
        public static final int ll_refrshInvite=0x7f0b002b;
        public static final int ll_search=0x7f0b0043;
        public static final int ll_shi=0x7f0b004f;
        public static final int ll_shortPart=0x7f0b0040;
        public static final int ll_student=0x7f0b003e;
        public static final int ll_unLogin=0x7f0b0038;
        public static final int lv_listView=0x7f0b001c;
        public static final int menu_head=0x7f0b0025;
        public static final int mv_bar1=0x7f0b0041;
        public static final int progressBar1=0x7f0b0086;
        public static final int r_menu_1=0x7f0b0005;
        public static final int r_menu_2=0x7f0b0008;
        public static final int r_menu_3=0x7f0b000b;
        public static final int r_menu_4=0x7f0b000e;
        public static final int right=0x7f0b0002;
        public static final int rl_collect=0x7f0b005c;
        public static final int rl_currentVersion=0x7f0b005f;
        public static final int rl_five=0x7f0b004d;
        public static final int rl_four=0x7f0b004c;
        public static final int rl_jie=0x7f0b0048;
        public static final int rl_look=0x7f0b005d;
        public static final int rl_question=0x7f0b005e;
        public static final int rl_seach=0x7f0b0042;
        public static final int rl_six=0x7f0b004e;
        public static final int rl_three=0x7f0b004b;
        public static final int rl_two=0x7f0b004a;
        public static final int sl_all=0x7f0b0069;
        public static final int sl_two=0x7f0b0045;
        public static final int swipeRefreshLayout=0x7f0b0037;
        public static final int t_menu_1=0x7f0b0007;
        public static final int t_menu_2=0x7f0b000a;
        public static final int t_menu_3=0x7f0b000d;
        public static final int t_menu_4=0x7f0b0010;
        public static final int table=0x7f0b0004;
        public static final int tv_YE=0x7f0b0046;
        public static final int tv_ZPing=0x7f0b0024;
        public static final int tv_anBao=0x7f0b007d;
        public static final int tv_area=0x7f0b002f;
        public static final int tv_balance=0x7f0b0047;
        public static final int tv_bao=0x7f0b0052;
        public static final int tv_beijing=0x7f0b006c;
        public static final int tv_callPhone=0x7f0b0056;
        public static final int tv_chongqin=0x7f0b0073;
        public static final int tv_close=0x7f0b002d;
        public static final int tv_companyName=0x7f0b0020;
        public static final int tv_content=0x7f0b0003;
        public static final int tv_cuXiao=0x7f0b007b;
        public static final int tv_dalian=0x7f0b0071;
        public static final int tv_day=0x7f0b0077;
        public static final int tv_diQu=0x7f0b0021;
        public static final int tv_diaoYan=0x7f0b007a;
        public static final int tv_forgotPwd=0x7f0b0063;
        public static final int tv_fuWuYuan=0x7f0b007f;
        public static final int tv_guan=0x7f0b0050;
        public static final int tv_guangzhou=0x7f0b006d;
        public static final int tv_hangzhou=0x7f0b0070;
        public static final int tv_hours=0x7f0b0076;
        public static final int tv_iKnow=0x7f0b002c;
        public static final int tv_jiaJiao=0x7f0b0082;
        public static final int tv_jieConvert=0x7f0b0049;
        public static final int tv_jobDescription=0x7f0b0057;
        public static final int tv_keFu=0x7f0b0083;
        public static final int tv_liYi=0x7f0b007c;
        public static final int tv_location=0x7f0b0029;
        public static final int tv_look=0x7f0b0016;
        public static final int tv_lookNumber=0x7f0b0023;
        public static final int tv_moTe=0x7f0b0080;
        public static final int tv_money=0x7f0b001e;
        public static final int tv_month=0x7f0b0079;
        public static final int tv_noSelect=0x7f0b0075;
        public static final int tv_other=0x7f0b0084;
        public static final int tv_phone=0x7f0b0055;
        public static final int tv_publishTime=0x7f0b0022;
        public static final int tv_qqSubmit=0x7f0b0015;
        public static final int tv_quanguo=0x7f0b006a;
        public static final int tv_register=0x7f0b0064;
        public static final int tv_right=0x7f0b0085;
        public static final int tv_search=0x7f0b0044;
        public static final int tv_settleMent=0x7f0b0035;
        public static final int tv_shanghai=0x7f0b006b;
        public static final int tv_shenyang=0x7f0b0074;
        public static final int tv_shenzhen=0x7f0b006e;
        public static final int tv_shiXi=0x7f0b0081;
        public static final int tv_submitQuestion=0x7f0b0067;
        public static final int tv_title=0x7f0b002a;
        public static final int tv_type=0x7f0b0032;
        public static final int tv_unLoginDes=0x7f0b0039;
        public static final int tv_userName=0x7f0b005b;
        public static final int tv_version=0x7f0b0060;
        public static final int tv_week=0x7f0b0078;
        public static final int tv_workTime=0x7f0b0053;
        public static final int tv_xiaoShou=0x7f0b007e;
        public static final int tv_yan=0x7f0b0051;
        public static final int tv_zhaoNumber=0x7f0b0054;
        public static final int tv_zhejiang=0x7f0b0072;
        public static final int tv_zhengzhou=0x7f0b006f;
        public static final int tv_zhiweiName=0x7f0b001f;
        public static final int viewGroup=0x7f0b0019;
        public static final int viewGroup2=0x7f0b001a;
    }
    public static final class layout {
        public static final int account=0x7f040000;
        public static final int activity_home=0x7f040001;
        public static final int activity_register=0x7f040002;
        public static final int ad_cycle_view=0x7f040003;
        public static final int book_reading_seekbar_toast=0x7f040004;
        public static final int class_list=0x7f040005;
        public static final int class_list_item=0x7f040006;
        public static final int classlist=0x7f040007;
        public static final int customprogressdialog=0x7f040008;
        public static final int detail_title=0x7f040009;
        public static final int exit_dialog=0x7f04000a;
        public static final int homelist=0x7f04000b;
        public static final int include_unlogin=0x7f04000c;
        public static final int invite=0x7f04000d;
        public static final int job_detail=0x7f04000e;
        public static final int line_px_hor=0x7f04000f;
        public static final int loading_dialog=0x7f040010;
        public static final int logi_dialog=0x7f040011;
        public static final int more=0x7f040012;
        public static final int notify=0x7f040013;
        public static final int perssion_dialog=0x7f040014;
        public static final int qq_coin=0x7f040015;
        public static final int question=0x7f040016;
        public static final int search=0x7f040017;
        public static final int select_city=0x7f040018;
        public static final int select_settlement=0x7f040019;
        public static final int select_type=0x7f04001a;
        public static final int sign_dialog=0x7f04001b;
        public static final int splash=0x7f04001c;
        public static final int title=0x7f04001d;
        public static final int update_dialog=0x7f04001e;
        public static final int update_progress_dialog=0x7f04001f;
        public static final int zhengce=0x7f040020;
    }
    public static final class mipmap {
        public static final int back_button=0x7f030000;
        public static final int ban_one=0x7f030001;
        public static final int ban_three=0x7f030002;
        public static final int ban_two=0x7f030003;
        public static final int banner_dian_blur=0x7f030004;
        public static final int banner_dian_focus=0x7f030005;
        public static final int chuandan=0x7f030006;
        public static final int cicle_banner_dian_blur=0x7f030007;
        public static final int cicle_banner_dian_focus=0x7f030008;
        public static final int cuxiao=0x7f030009;
        public static final int eye=0x7f03000a;
        public static final int eye_2=0x7f03000b;
        public static final int fujinjianzhi=0x7f03000c;
        public static final int go_arrow=0x7f03000d;
        public static final int guide_bg_pic=0x7f03000e;
        public static final int head=0x7f03000f;
        public static final int history=0x7f030010;
        public static final int home_icon_time_limit=0x7f030011;
        public static final int ic_billion_mobi=0x7f030012;
        public static final int ic_fanli_1=0x7f030013;
        public static final int ic_fanli_2=0x7f030014;
        public static final int ic_shangcheng_1=0x7f030015;
        public static final int ic_shangcheng_2=0x7f030016;
        public static final int ic_wode_1=0x7f030017;
        public static final int ic_wode_2=0x7f030018;
        public static final int ic_zhuanqian_1=0x7f030019;
        public static final int ic_zhuanqian_2=0x7f03001a;
        public static final int ico_downlin_normal=0x7f03001b;
        public static final int icon=0x7f03001c;
        public static final int icon_canyinfuwu=0x7f03001d;
        public static final int icon_creditcard=0x7f03001e;
        public static final int icon_down_gray=0x7f03001f;
        public static final int icon_fuli=0x7f030020;
        public static final int icon_jiandanyizuo=0x7f030021;
        public static final int icon_jinbi_wancheng=0x7f030022;
        public static final int icon_other=0x7f030023;
        public static final int icon_position=0x7f030024;
        public static final int icon_qita=0x7f030025;
        public static final int icon_rank=0x7f030026;
        public static final int icon_register_miao=0x7f030027;
        public static final int icon_search=0x7f030028;
        public static final int icon_shoucang=0x7f030029;
        public static final int icon_sign_in=0x7f03002a;
        public static final int icon_spread=0x7f03002b;
        public static final int icon_survey=0x7f03002c;
        public static final int icon_up_orange=0x7f03002d;
        public static final int icon_wy2=0x7f03002e;
        public static final int icon_zhinengjishu=0x7f03002f;
        public static final int jiajiao=0x7f030030;
        public static final int linshi=0x7f030031;
        public static final int mote=0x7f030032;
        public static final int notice=0x7f030033;
        public static final int one_logo=0x7f030034;
        public static final int order_icon_browse=0x7f030035;
        public static final int order_icon_location=0x7f030036;
        public static final int order_icon_time=0x7f030037;
        public static final int paper=0x7f030038;
        public static final int publicloading=0x7f030039;
        public static final int read=0x7f03003a;
        public static final int recoment=0x7f03003b;
        public static final int rijiejianzhi=0x7f03003c;
        public static final int shell_icon_refresh=0x7f03003d;
        public static final int splash=0x7f03003e;
        public static final int star=0x7f03003f;
        public static final int three_logo=0x7f030040;
        public static final int two_logo=0x7f030041;
        public static final int unlogin_icon=0x7f030042;
        public static final int wenjuan=0x7f030043;
        public static final int xiaole=0x7f030044;
        public static final int zhoumojianzhi=0x7f030045;
    }
    public static final class string {
        public static final int app_name=0x7f090000;
    }
    public static final class style {
        public static final int CustomDialog=0x7f0a0000;
        public static final int CustomProgressDialog=0x7f0a0001;
        public static final int HeadStyle=0x7f0a0002;
        public static final int MyDialog=0x7f0a0003;
        public static final int ProgressBar_Mini=0x7f0a0004;
        public static final int TabBarStyle=0x7f0a0005;
        public static final int loading_dialog=0x7f0a0006;
    }
    public static final class xml {
        public static final int file_provider=0x7f060000;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircularImage.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircularImage_border_color qian.bao.partapp:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircularImage_border_width qian.bao.partapp:border_width}</code></td><td></td></tr>
           </table>
           @see #CircularImage_border_color
           @see #CircularImage_border_width
         */
        public static final int[] CircularImage={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#border_color}
          attribute's value can be found in the {@link #CircularImage} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".

          @attr description
          @see #CircularImage
         */
        public static final int CircularImage_border_color=1;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#border_width}
          attribute's value can be found in the {@link #CircularImage} array.


          <p>May be a floating point value, such as "<code>1.2</code>".

May be an integer value, such as "<code>100</code>".

May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".

@attr description
          @see #CircularImage
         */
        public static final int CircularImage_border_width=0;
        /** Attributes that can be used with a MarqueeViewStyle.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MarqueeViewStyle_mvAnimDuration qian.bao.partapp:mvAnimDuration}</code></td><td></td></tr>
           <tr><td><code>{@link #MarqueeViewStyle_mvGravity qian.bao.partapp:mvGravity}</code></td><td></td></tr>
           <tr><td><code>{@link #MarqueeViewStyle_mvInterval qian.bao.partapp:mvInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #MarqueeViewStyle_mvTextColor qian.bao.partapp:mvTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #MarqueeViewStyle_mvTextSize qian.bao.partapp:mvTextSize}</code></td><td></td></tr>
           </table>
           @see #MarqueeViewStyle_mvAnimDuration
           @see #MarqueeViewStyle_mvGravity
           @see #MarqueeViewStyle_mvInterval
           @see #MarqueeViewStyle_mvTextColor
           @see #MarqueeViewStyle_mvTextSize
         */
        public static final int[] MarqueeViewStyle={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#mvAnimDuration}
          attribute's value can be found in the {@link #MarqueeViewStyle} array.


          <p>May be an integer value, such as "<code>100</code>".

@attr description
          @see #MarqueeViewStyle
         */
        public static final int MarqueeViewStyle_mvAnimDuration=1;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#mvGravity}
          attribute's value can be found in the {@link #MarqueeViewStyle} array.


          <p>May be an integer value, such as "<code>100</code>".

@attr description
          @see #MarqueeViewStyle
         */
        public static final int MarqueeViewStyle_mvGravity=4;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#mvInterval}
          attribute's value can be found in the {@link #MarqueeViewStyle} array.


          <p>May be an integer value, such as "<code>100</code>".

@attr description
          @see #MarqueeViewStyle
         */
        public static final int MarqueeViewStyle_mvInterval=0;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#mvTextColor}
          attribute's value can be found in the {@link #MarqueeViewStyle} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".

@attr description
          @see #MarqueeViewStyle
         */
        public static final int MarqueeViewStyle_mvTextColor=3;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#mvTextSize}
          attribute's value can be found in the {@link #MarqueeViewStyle} array.


          <p>May be a floating point value, such as "<code>1.2</code>".

May be an integer value, such as "<code>100</code>".

May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".

@attr description
          @see #MarqueeViewStyle
         */
        public static final int MarqueeViewStyle_mvTextSize=2;
        /** Attributes that can be used with a RatingBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RatingBar_clickable qian.bao.partapp:clickable}</code></td><td></td></tr>
           <tr><td><code>{@link #RatingBar_starCount qian.bao.partapp:starCount}</code></td><td></td></tr>
           <tr><td><code>{@link #RatingBar_starEmpty qian.bao.partapp:starEmpty}</code></td><td></td></tr>
           <tr><td><code>{@link #RatingBar_starFill qian.bao.partapp:starFill}</code></td><td></td></tr>
           <tr><td><code>{@link #RatingBar_starHalf qian.bao.partapp:starHalf}</code></td><td></td></tr>
           <tr><td><code>{@link #RatingBar_starImageSize qian.bao.partapp:starImageSize}</code></td><td></td></tr>
           </table>
           @see #RatingBar_clickable
           @see #RatingBar_starCount
           @see #RatingBar_starEmpty
           @see #RatingBar_starFill
           @see #RatingBar_starHalf
           @see #RatingBar_starImageSize
         */
        public static final int[] RatingBar={
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c
        };
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#clickable}
          attribute's value can be found in the {@link #RatingBar} array.


          <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>".

          @attr description
          @see #RatingBar
         */
        public static final int RatingBar_clickable=5;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#starCount}
          attribute's value can be found in the {@link #RatingBar} array.


          <p>May be an integer value, such as "<code>5</code>".

          @attr description
          @see #RatingBar
         */
        public static final int RatingBar_starCount=1;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#starEmpty}
          attribute's value can be found in the {@link #RatingBar} array.


          <p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          @attr description
          @see #RatingBar
         */
        public static final int RatingBar_starEmpty=2;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#starFill}
          attribute's value can be found in the {@link #RatingBar} array.


          <p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          @attr description
          @see #RatingBar
         */
        public static final int RatingBar_starFill=3;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#starHalf}
          attribute's value can be found in the {@link #RatingBar} array.


          <p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".

          @attr description
          @see #RatingBar
         */
        public static final int RatingBar_starHalf=4;
        /**
          <p>This symbol is the offset where the {@link qian.bao.partapp.R.attr#starImageSize}
          attribute's value can be found in the {@link #RatingBar} array.


          <p>May be a dimension value, which is a floating point number appended with a
unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).

@attr description
          @see #RatingBar
         */
        public static final int RatingBar_starImageSize=0;
    };
}
