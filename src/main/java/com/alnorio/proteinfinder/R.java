package com.alnorio.proteinfinder;

public final class R {
    public static final class anim {
        public static final int incoming=0x7f040000;
        public static final int incomingbackward=0x7f040001;
        public static final int outgoing=0x7f040002;
        public static final int outgoingbackward=0x7f040003;
    }
    public static final class array {
        public static final int categories=0x7f080000;
    }
    public static final class attr {
        public static final int drawSelectorOnTop=0x7f010000;
        public static final int numColumns=0x7f010001;
    }
    public static final class color {
        public static final int app_blue=0x7f060000;
        public static final int background_list=0x7f060001;
        public static final int app_bg=0x7f060002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int allmax_glut=0x7f020000;
        public static final int almonds=0x7f020001;
        public static final int anaviteimg=0x7f020002;
        public static final int background_shadow=0x7f020003;
        public static final int bacon=0x7f020004;
        public static final int bb_crt=0x7f020005;
        public static final int bbcom_w=0x7f020006;
        public static final int bbfatloss=0x7f020007;
        public static final int bbfemale=0x7f020008;
        public static final int bbfml=0x7f020009;
        public static final int bbglutimg=0x7f02000a;
        public static final int bbmale=0x7f02000b;
        public static final int bbmuscle=0x7f02000c;
        public static final int beans=0x7f02000d;
        public static final int beefsausage=0x7f02000e;
        public static final int bgpttrn=0x7f02000f;
        public static final int blue_arrow=0x7f020010;
        public static final int browse=0x7f020011;
        public static final int bsn=0x7f020012;
        public static final int bsn_glut=0x7f020013;
        public static final int bsn_nox=0x7f020014;
        public static final int bsn_w=0x7f020015;
        public static final int cashew=0x7f020016;
        public static final int cellucor=0x7f020017;
        public static final int cellucor_w=0x7f020018;
        public static final int cheese=0x7f020019;
        public static final int chickenbreast=0x7f02001a;
        public static final int circle=0x7f02001b;
        public static final int cobra_labs_c=0x7f02001c;
        public static final int cobra_labs_nox=0x7f02001d;
        public static final int dosage=0x7f02001e;
        public static final int driven_sports=0x7f02001f;
        public static final int driven_sports_nox=0x7f020020;
        public static final int duckmeat=0x7f020021;
        public static final int dymatize_glut=0x7f020022;
        public static final int dymatize_w=0x7f020023;
        public static final int eas=0x7f020024;
        public static final int egg=0x7f020025;
        public static final int find=0x7f020026;
        public static final int fish=0x7f020027;
        public static final int fishcod=0x7f020028;
        public static final int gaspari_mv=0x7f020029;
        public static final int gaspari_nox=0x7f02002a;
        public static final int gaspari_w=0x7f02002b;
        public static final int hotdogbeef=0x7f02002c;
        public static final int hydrobuilderimg=0x7f02002d;
        public static final int ic_action_search=0x7f02002e;
        public static final int ic_launcher=0x7f02002f;
        public static final int image1=0x7f020030;
        public static final int image10=0x7f020031;
        public static final int image11=0x7f020032;
        public static final int image12=0x7f020033;
        public static final int image13=0x7f020034;
        public static final int image14=0x7f020035;
        public static final int image15=0x7f020036;
        public static final int image16=0x7f020037;
        public static final int image17=0x7f020038;
        public static final int image18=0x7f020039;
        public static final int image19=0x7f02003a;
        public static final int image2=0x7f02003b;
        public static final int image20=0x7f02003c;
        public static final int image21=0x7f02003d;
        public static final int image22=0x7f02003e;
        public static final int image23=0x7f02003f;
        public static final int image24=0x7f020040;
        public static final int image25=0x7f020041;
        public static final int image26=0x7f020042;
        public static final int image27=0x7f020043;
        public static final int image28=0x7f020044;
        public static final int image29=0x7f020045;
        public static final int image3=0x7f020046;
        public static final int image30=0x7f020047;
        public static final int image31=0x7f020048;
        public static final int image32=0x7f020049;
        public static final int image33=0x7f02004a;
        public static final int image34=0x7f02004b;
        public static final int image35=0x7f02004c;
        public static final int image36=0x7f02004d;
        public static final int image37=0x7f02004e;
        public static final int image38=0x7f02004f;
        public static final int image39=0x7f020050;
        public static final int image4=0x7f020051;
        public static final int image40=0x7f020052;
        public static final int image41=0x7f020053;
        public static final int image5=0x7f020054;
        public static final int image6=0x7f020055;
        public static final int image7=0x7f020056;
        public static final int image8=0x7f020057;
        public static final int image9=0x7f020058;
        public static final int lambmeat=0x7f020059;
        public static final int leanbeaf=0x7f02005a;
        public static final int left_arrow=0x7f02005b;
        public static final int middle_gradient=0x7f02005c;
        public static final int milk=0x7f02005d;
        public static final int motivation=0x7f02005e;
        public static final int musclepharm=0x7f02005f;
        public static final int musclepharm_glut=0x7f020060;
        public static final int musclepharm_mv=0x7f020061;
        public static final int musclepharm_w=0x7f020062;
        public static final int muscletech=0x7f020063;
        public static final int muscletech_nano_nox=0x7f020064;
        public static final int muscletech_nox=0x7f020065;
        public static final int muscletech_w=0x7f020066;
        public static final int naturade_soy=0x7f020067;
        public static final int naturalicon=0x7f020068;
        public static final int now_soy=0x7f020069;
        public static final int oats=0x7f02006a;
        public static final int on=0x7f02006b;
        public static final int on_glutamine=0x7f02006c;
        public static final int on_men=0x7f02006d;
        public static final int on_perfomaxx=0x7f02006e;
        public static final int on_platinum=0x7f02006f;
        public static final int on_platinum_nox=0x7f020070;
        public static final int on_platinum_w=0x7f020071;
        public static final int on_soy=0x7f020072;
        public static final int on_w=0x7f020073;
        public static final int on_women=0x7f020074;
        public static final int peanutbutter=0x7f020075;
        public static final int pistachio=0x7f020076;
        public static final int porkloins=0x7f020077;
        public static final int porksausage=0x7f020078;
        public static final int probolic_soy=0x7f020079;
        public static final int promera_glut=0x7f02007a;
        public static final int promera_sports=0x7f02007b;
        public static final int proteinfindericon=0x7f02007c;
        public static final int pumpkin=0x7f02007d;
        public static final int quinoa=0x7f02007e;
        public static final int rabbitmeat=0x7f02007f;
        public static final int rateus=0x7f020080;
        public static final int scivation_glut=0x7f020081;
        public static final int seek_thumb_normal=0x7f020082;
        public static final int seekbar_background=0x7f020083;
        public static final int seekbar_progress=0x7f020084;
        public static final int seekbar_progress_bg=0x7f020085;
        public static final int seitan=0x7f020086;
        public static final int seriousmss_w=0x7f020087;
        public static final int shape_layout=0x7f020088;
        public static final int slider=0x7f020089;
        public static final int soymilk=0x7f02008a;
        public static final int splash9=0x7f02008b;
        public static final int stripe_bg=0x7f02008c;
        public static final int texthdr=0x7f02008d;
        public static final int truemass_w=0x7f02008e;
        public static final int twinlab_soy=0x7f02008f;
        public static final int twinlab_w=0x7f020090;
        public static final int understand=0x7f020091;
        public static final int universal_nutrition_c=0x7f020092;
        public static final int universal_nutrition_mv=0x7f020093;
        public static final int universal_nutrition_soy=0x7f020094;
        public static final int universal_nutrition_w=0x7f020095;
        public static final int whiterice=0x7f020096;
        public static final int yogurt=0x7f020097;
    }
    public static final class id {
        public static final int action_settings=0x7f0b003e;
        public static final int circularSeekBar=0x7f0b002b;
        public static final int llDosbcaa=0x7f0b000a;
        public static final int ib4=0x7f0b0028;
        public static final int findResults=0x7f0b002c;
        public static final int svStockSubmit=0x7f0b0016;
        public static final int staggeredGridView1=0x7f0b000e;
        public static final int rlFreq=0x7f0b0029;
        public static final int ivStockIcon=0x7f0b0032;
        public static final int title=0x7f0b003d;
        public static final int lldosCreatine=0x7f0b0006;
        public static final int rlGenderIcons=0x7f0b001d;
        public static final int tvGlutamine=0x7f0b0009;
        public static final int iv_photo=0x7f0b0011;
        public static final int optionList=0x7f0b000c;
        public static final int icontwo=0x7f0b003c;
        public static final int weight_slider1=0x7f0b0004;
        public static final int lldetails=0x7f0b0013;
        public static final int ivDetails1=0x7f0b0014;
        public static final int ivViewStockItemArrow=0x7f0b0030;
        public static final int rlGender=0x7f0b0017;
        public static final int llSuppInfo=0x7f0b000f;
        public static final int rlselector=0x7f0b0019;
        public static final int rlGoalIcons=0x7f0b0026;
        public static final int radioFemale=0x7f0b001c;
        public static final int llWeight=0x7f0b0001;
        public static final int llStockInfo=0x7f0b002e;
        public static final int ib1=0x7f0b001e;
        public static final int ib3=0x7f0b0027;
        public static final int rlGlselector=0x7f0b0022;
        public static final int mainLayout=0x7f0b000d;
        public static final int ivWtPicture1=0x7f0b0002;
        public static final int flStockImage=0x7f0b0031;
        public static final int tvGoal=0x7f0b0021;
        public static final int icon=0x7f0b003b;
        public static final int radioMale=0x7f0b001b;
        public static final int tvCreatine=0x7f0b0007;
        public static final int imAdview1=0x7f0b002d;
        public static final int radioFL=0x7f0b0024;
        public static final int tvWtIndicator1=0x7f0b0003;
        public static final int pbStockImageLoading=0x7f0b0039;
        public static final int radioMB=0x7f0b0025;
        public static final int tvOption=0x7f0b002f;
        public static final int ivDetails2=0x7f0b0015;
        public static final int findDosage1=0x7f0b0005;
        public static final int tv_current_matrix=0x7f0b0012;
        public static final int adView=0x7f0b0000;
        public static final int tvbcaa=0x7f0b000b;
        public static final int tvproteins=0x7f0b0035;
        public static final int tvqserv=0x7f0b0034;
        public static final int tvcals=0x7f0b0036;
        public static final int radioSex=0x7f0b001a;
        public static final int ib2=0x7f0b001f;
        public static final int tvppercals=0x7f0b0037;
        public static final int radioGoal=0x7f0b0023;
        public static final int llDosGlutamine=0x7f0b0008;
        public static final int tvFreq=0x7f0b002a;
        public static final int tvGender=0x7f0b0018;
        public static final int tvOptionDesc=0x7f0b0033;
        public static final int tvCat=0x7f0b0038;
        public static final int tvInfo=0x7f0b0010;
        public static final int tvSyn=0x7f0b003a;
        public static final int rlGoal=0x7f0b0020;
    }
    public static final class layout {
        public static final int activity_calculator=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_motivation_grid=0x7f030002;
        public static final int activity_other_dosage=0x7f030003;
        public static final int activity_photo_view=0x7f030004;
        public static final int activity_protein_details=0x7f030005;
        public static final int activity_protein_finder=0x7f030006;
        public static final int activity_splash_screen=0x7f030007;
        public static final int browse_list_item=0x7f030008;
        public static final int category_list_item=0x7f030009;
        public static final int food_list_item=0x7f03000a;
        public static final int generic_list_item=0x7f03000b;
        public static final int main=0x7f03000c;
        public static final int protein_list_item=0x7f03000d;
        public static final int synopsis_list_item=0x7f03000e;
        public static final int title_bar=0x7f03000f;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int b_dosage=0x7f05000e;
        public static final int c_dosage=0x7f05000c;
        public static final int creatine=0x7f050006;
        public static final int g_dosage=0x7f05000d;
        public static final int glut=0x7f050007;
        public static final int hello_world=0x7f050002;
        public static final int massg=0x7f050004;
        public static final int multivit=0x7f050008;
        public static final int nos=0x7f050009;
        public static final int nvg=0x7f05000a;
        public static final int soy=0x7f050005;
        public static final int vg=0x7f05000b;
        public static final int whey=0x7f050003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int CustomTheme=0x7f090005;
        public static final int CustomWindowTitleBackground=0x7f090004;
        public static final int main_layout=0x7f090003;
        public static final int outer_layout=0x7f090002;
    }
    public static final class styleable {
        public static final int[] StaggeredGridView = {
            0x7f010000, 0x7f010001
        };
        public static final int StaggeredGridView_drawSelectorOnTop = 0;
        public static final int StaggeredGridView_numColumns = 1;
    }
}
