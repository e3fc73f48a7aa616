/*
 * Holds one page of a plant list together with account-wide totals: the outer object carries
 * paging counters, summed energy and money figures, a currency label and the plant count, and its
 * nested Plant type carries the same kind of figures for each plant. Data enters only through
 * setters, which store values as given. The double-valued energy, power and money getters pass the
 * stored value through Arith.round with 1 as the second argument before returning it, so what a
 * caller reads back can differ from what was set. The plant list starts as null and stays so until
 * setPlantList is called.
 */
package com.welbedex.shinephone.bean;

import com.welbedex.shinephone.util.max.Arith;

import java.util.List;

public class ServerPlantListBean {

   /**
    * Both paging counters start at 0 and are never checked against each other, so currentPageNum
    * can exceed totalPageNum if a caller sets them that way.
    */
   private int currentPageNum = 0;
   private int totalPageNum = 0;
   /**
    * These five double totals are stored raw, and only their getters apply Arith.round(value, 1),
    * so setting a field and then reading it back need not return the same number.
    */
   private double usereToday = 0;
   private double usereTodayMoney = 0;
   private double usereTotal = 0;
   private double usereTotalMoney = 0;
   private double usercurrentPac = 0;
   /**
    * Unlike the doubles above, the nominal power is an int, and its getter returns it without
    * rounding.
    */
   private int usernominalPower = 0;
   /**
    * Currency label for the money totals; it starts as the ￥ sign and changes only through
    * setMoneyUnitText. Each Plant has its own moneyUnitText, which starts as null rather than this
    * default.
    */
   private String moneyUnitText = "￥";
   private int plantNum = 0;

    public String getMoneyUnitText() {
        return moneyUnitText;
    }

    public void setMoneyUnitText(String moneyUnitText) {
        this.moneyUnitText = moneyUnitText;
    }

    public int getPlantNum() {
        return plantNum;
    }

    public void setPlantNum(int plantNum) {
        this.plantNum = plantNum;
    }

    public int getCurrentPageNum() {
       return currentPageNum;
   }

   public void setCurrentPageNum(int currentPageNum) {
       this.currentPageNum = currentPageNum;
   }

   public int getTotalPageNum() {
       return totalPageNum;
   }

   public void setTotalPageNum(int totalPageNum) {
       this.totalPageNum = totalPageNum;
   }

   public void setUsereToday(double usereToday) {
       this.usereToday = usereToday;
   }

   public void setUsereTodayMoney(double usereTodayMoney) {
       this.usereTodayMoney = usereTodayMoney;
   }

   public void setUsereTotal(double usereTotal) {
       this.usereTotal = usereTotal;
   }

   public void setUsereTotalMoney(double usereTotalMoney) {
       this.usereTotalMoney = usereTotalMoney;
   }

   public void setUsercurrentPac(double usercurrentPac) {
       this.usercurrentPac = usercurrentPac;
   }

   public double getUsereToday() {
       return Arith.round( usereToday, 1);
   }

   public double getUsereTodayMoney() {
       return Arith.round( usereTodayMoney, 1);
   }

   public double getUsereTotal() {
       return Arith.round(usereTotal, 1);
   }

   public double getUsereTotalMoney() {
       return Arith.round( usereTotalMoney, 1);
   }

   public double getUsercurrentPac() {
       return Arith.round(usercurrentPac, 1);
   }

   public int getUsernominalPower() {
       return usernominalPower;
   }

   public void setUsernominalPower(int usernominalPower) {
       this.usernominalPower = usernominalPower;
   }

    /**
     * Returns the stored list reference itself, so the caller and this object share one list; it
     * is null if setPlantList has not been called.
     */
    public List<Plant> getPlantList() {
        return PlantList;
    }

    public void setPlantList(List<Plant> plantList) {
        PlantList = plantList;
    }

    /**
     * Declared after its accessors and named with a capital letter; it has no initializer, so it
     * stays null until setPlantList runs.
     */
    private List<Plant> PlantList;

    /**
     * Static nested type, so Plant instances exist without any enclosing list object.
     */
    public static class Plant{
       private int id = 0;
        /**
         * plantName starts as a single space, and alias and city start as empty strings.
         * createDateText, moneyUnitText and the two image-name fields start as null, so code that
         * reads them before a setter runs must allow for null.
         */
        private String plantName = " ";
        private double currentPac = 0;
        private int nominalPower = 0;
        private double  eToday = 0;
        private double eTotal = 0;
        private double etodayMoney = 0;
        private double etotalMoney = 0;
        private int timezone = 0;
        private int deviceCount = 0;
        private String createDateText;
        private String moneyUnitText;
        private String plantImgName;
        private String locationImgName;

       private String alias = "";
       private String city = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public int getNominalPower() {
            return nominalPower;
        }

        public void setNominalPower(int nominalPower) {
            this.nominalPower = nominalPower;
        }

        /**
         * As with the outer totals, currentPac, eToday, eTotal and both money figures are stored
         * raw by their setters and returned through Arith.round(value, 1).
         */
        public double getCurrentPac() {
            return Arith.round( currentPac, 1);
        }

        public double geteToday() {
            return Arith.round( eToday, 1);
        }

        public double geteTotal() {
            return Arith.round( eTotal, 1);
        }

        public double getEtodayMoney() {
            return Arith.round( etodayMoney, 1);
        }

        public double getEtotalMoney() {
            return Arith.round( etotalMoney, 1);
        }

        public void setCurrentPac(double currentPac) {
            this.currentPac = currentPac;
        }

        public void seteToday(double eToday) {
            this.eToday = eToday;
        }

        public void seteTotal(double eTotal) {
            this.eTotal = eTotal;
        }

        public void setEtodayMoney(double etodayMoney) {
            this.etodayMoney = etodayMoney;
        }

        public void setEtotalMoney(double etotalMoney) {
            this.etotalMoney = etotalMoney;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public String getCreateDateText() {
            return createDateText;
        }

        public void setCreateDateText(String createDateText) {
            this.createDateText = createDateText;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getTimezone() {
            return timezone;
        }

        public void setTimezone(int timezone) {
            this.timezone = timezone;
        }

        public String getPlantImgName() {
            return plantImgName;
        }

        public void setPlantImgName(String plantImgName) {
            this.plantImgName = plantImgName;
        }

        public String getLocationImgName() {
            return locationImgName;
        }

        public void setLocationImgName(String locationImgName) {
            this.locationImgName = locationImgName;
        }

        public String getMoneyUnitText() {
            return moneyUnitText;
        }

        public void setMoneyUnitText(String moneyUnitText) {
            this.moneyUnitText = moneyUnitText;
        }
    }
}
