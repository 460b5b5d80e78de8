/*
 * Defines the closed set of row kinds a home feed list can hold, each reporting a fixed view type
 * number through getViewType. Content rows (Source, Category, Header) carry data and compare by
 * value over their data fields. SourceList and CategoryList wrap a list of those rows as a single
 * row. Marker rows (Notification, Activities, NoConnection, DfpAd) carry no data, so any two
 * instances of one marker kind compare equal. The numbers are 0 DfpAd, 1 Header, 3 Source, 4
 * SourceList, 5 Notification, 6 Category, 7 CategoryList, 8 Activities and 9 NoConnection; no
 * class here returns 2.
 */
package app.home.feed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Sealed with no permits clause, so the permitted subclasses are exactly the classes nested in
 * this file.
 */
public abstract sealed class HomeItem {

    /**
     * Each subclass returns a constant, and no two subclasses share one, so the number alone
     * identifies the concrete class.
     */
    public abstract int getViewType();

    public HomeItem(){
    }

    public static final class Source extends HomeItem{
        public final String id;
        public final String title;
        public final String suptitle;
        public final String thumb;
        public final boolean subscriptionStatus;
        /**
         * Always 3, set by the constructor and not taken as an argument.
         */
        public final int viewType;

        public Source(@NotNull String id, @NotNull String title, @NotNull String suptitle, @NotNull String thumb, boolean subscriptionStatus) {
            this.id = id;
            this.title = title;
            this.suptitle = suptitle;
            this.thumb = thumb;
            this.subscriptionStatus = subscriptionStatus;
            this.viewType = 3;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        /**
         * Getters exist only for id, title and thumb; suptitle and subscriptionStatus are read
         * through the public fields.
         */
        public final String getId() {
            return id;
        }

        public final String getTitle() {
            return title;
        }

        public final String getThumb() {
            return thumb;
        }

        /**
         * Compares all five data fields but not viewType, which is 3 for every Source.
         */
        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof Source)) return false;
            Source that = (Source)other;
            return Intrinsics.areEqual(id,that.id) && Intrinsics.areEqual(title, that.title) && Intrinsics.areEqual(suptitle,that.suptitle) && Intrinsics.areEqual(thumb,that.thumb) && subscriptionStatus==that.subscriptionStatus;
        }

        /**
         * Mixes the same five fields as equals, in order, with multiplier 31, so equal sources
         * hash equal; e.g. all strings null and subscriptionStatus true give 31*0+1 = 1.
         */
        public int hashCode(){
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (suptitle != null ? suptitle.hashCode() : 0);
            result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
            result = 31 * result + (subscriptionStatus ? 1:0);
            return result;
        }

        /**
         * Prints every data field but not viewType, e.g. Source(id=a, title=b, suptitle=c,
         * thumb=d, subscriptionStatus=true).
         */
        public String toString(){
            StringBuilder str = new StringBuilder();
            str.append("Source(");
                str.append("id=");
                str.append(id);
                str.append(", title=");
                str.append(title);
                str.append(", suptitle=");
                str.append(suptitle);
                str.append(", thumb=");
                str.append(thumb);
                str.append(", subscriptionStatus=");
                str.append(subscriptionStatus);
            str.append(")");
            return str.toString();
        }
    }

    /**
     * Holds the caller's list by reference without copying, so later changes to that list show in
     * this row's equals, hashCode and toString.
     */
    public final static class SourceList extends HomeItem{
        public final List<Source> sourceList;
        public final int viewType;

        public SourceList(@NotNull List<Source> sourceList){
            this.sourceList = sourceList;
            this.viewType = 4;
        }

        @Override
        public int getViewType(){
            return viewType;
        }

        public final List<Source> getSourceList() {
            return sourceList;
        }

        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof SourceList)) return false;
            SourceList that = (SourceList)other;
            // Delegates to List.equals, so two rows holding different list objects with equal
            // elements in the same order compare equal.
            if(!Intrinsics.areEqual(sourceList,that.sourceList)) return false;
            return true;
        }

        public int hashCode(){
            int result = sourceList != null ? sourceList.hashCode() : 0;
            return result;
        }

        public String toString(){
            StringBuilder str = new StringBuilder();
            str.append("SourceList(");
            str.append("sourceList=");
            str.append(sourceList);
            str.append(")");
            return str.toString();
        }
    }

    /**
     * Marker row whose only field is viewType, fixed at 5 by its initializer.
     */
    public final static class Notification extends HomeItem{
        public final int viewType = 5;

        public Notification(){
        }

        @Override
        public int getViewType(){
            return viewType;
        }
        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof Notification)) return false;
            Notification that = (Notification)other;
            // viewType is 5 on both sides, so this check never fails and every Notification equals
            // every other; hashCode is likewise always 5.
            if(!(viewType==that.viewType)) return false;
            return true;
        }

        public int hashCode(){
            int result = viewType;
            return result;
        }

        public String toString(){
            StringBuilder str = new StringBuilder();
            str.append("Notification(");
            str.append("viewType=");
            str.append(viewType);
            str.append(")");
            return str.toString();
        }
    }

    /**
     * Same shape as Source without suptitle, with view type 6.
     */
    public final static class Category extends HomeItem{
        public final String id;
        public final String title;
        public final String thumb;
        public final boolean subscriptionStatus;
        public final int viewType;

        public Category(@NotNull String id, @NotNull String title, @NotNull String thumb, boolean subscriptionStatus){
            this.id = id;
            this.title = title;
            this.thumb = thumb;
            this.subscriptionStatus = subscriptionStatus;
            this.viewType = 6;
        }

        @Override
        public int getViewType(){
            return viewType;
        }

        public final String getId() {
            return id;
        }

        public final String getTitle() {
            return title;
        }

        public final String getThumb() {
            return thumb;
        }

        /**
         * Checks id, title, thumb and subscriptionStatus in that order and returns at the first
         * difference.
         */
        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof Category)) return false;
            Category that = (Category)other;
            if(!Intrinsics.areEqual(id, that.id)) return false;
            if(!Intrinsics.areEqual(title, that.title)) return false;
            if(!Intrinsics.areEqual(thumb, that.thumb)) return false;
            if(!(subscriptionStatus==that.subscriptionStatus)) return false;
            return true;
        }

        /**
         * Same 31-based mix as Source over four fields; e.g. all strings null and
         * subscriptionStatus false give 0.
         */
        public int hashCode(){
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
            result = 31 * result + (subscriptionStatus ? 1:0);
            return result;
        }

        public String toString(){
            StringBuilder str = new StringBuilder();
            str.append("Category(");
            str.append("id=");
            str.append(id);
            str.append(", title=");
            str.append(title);
            str.append(", thumb=");
            str.append(thumb);
            str.append(", subscriptionStatus=");
            str.append(subscriptionStatus);
            str.append(")");
            return str.toString();
        }
    }

    /**
     * Counterpart of SourceList for categories, with view type 7; the list is likewise kept by
     * reference.
     */
    public final static class CategoryList extends HomeItem{
        public final List<Category> categoryList;
        public final int viewType;

        public CategoryList(@NotNull List<Category> categoryList){
            this.categoryList = categoryList;
            this.viewType = 7;
        }

        @Override
        public int getViewType(){
            return viewType;
        }

        public final List<Category> getCategoryList() {
            return categoryList;
        }

        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof CategoryList)) return false;
            CategoryList that = (CategoryList)other;
            // Element-wise List.equals, so order matters: [a, b] and [b, a] differ.
            if(!Intrinsics.areEqual(categoryList,that.categoryList)) return false;
            return true;
        }

        public int hashCode(){
            int result = categoryList != null ? categoryList.hashCode() : 0;
            return result;
        }

        public String toString(){
            StringBuilder str = new StringBuilder();
            str.append("CategoryList(");
            str.append("categoryList=");
            str.append(categoryList);
            str.append(")");
            return str.toString();
        }
    }

    /**
     * Marker row with view type 8; all instances are equal and hash to 8.
     */
    public final static class Activities extends HomeItem{
        public final int viewType = 8;

        public Activities(){
        }

        @Override
        public int getViewType(){
            return viewType;
        }
        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof Activities)) return false;
            Activities that = (Activities)other;
            if(!(viewType==that.viewType)) return false;
            return true;
        }

        public int hashCode(){
            int result = viewType;
            return result;
        }

        public String toString(){
            StringBuilder str = new StringBuilder();
            str.append("Activities(");
            str.append("viewType=");
            str.append(viewType);
            str.append(")");
            return str.toString();
        }
    }

    /**
     * Marker row with view type 9; all instances are equal and hash to 9, and toString gives
     * NoConnection(viewType=9).
     */
    public final static class NoConnection extends HomeItem{
        public final int viewType = 9;

        public NoConnection(){
        }

        @Override
        public int getViewType(){
            return viewType;
        }

        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof NoConnection)) return false;
            NoConnection that = (NoConnection)other;
            if(!(viewType==that.viewType)) return false;
            return true;
        }

        public int hashCode(){
            int result = viewType;
            return result;
        }

        public String toString(){
            StringBuilder str = new StringBuilder();
            str.append("NoConnection(");
            str.append("viewType=");
            str.append(viewType);
            str.append(")");
            return str.toString();
        }
    }

    /**
     * Section row with view type 1; only title has a getter, and showAction is read through its
     * public field.
     */
    public final static class Header extends HomeItem{
        public final String title;
        public final boolean showAction;
        public final int viewType;

        public Header(@NotNull String title, boolean showAction){
            this.title = title;
            this.showAction = showAction;
            this.viewType = 1;
        }

        @Override
        public int getViewType(){
            return viewType;
        }

        public final String getTitle() {
            return title;
        }
        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof Header)) return false;
            Header that = (Header)other;
            if(!Intrinsics.areEqual(title, that.title)) return false;
            if(!(showAction==that.showAction)) return false;
            return true;
        }

        /**
         * e.g. a null title with showAction true gives 31*0+1 = 1; two headers that differ only in
         * showAction hash differently.
         */
        public int hashCode(){
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (showAction ? 1:0);
            return result;
        }

        public String toString(){
            StringBuilder str = new StringBuilder();
            str.append("Header(");
            str.append("title=");
            str.append(title);
            str.append(", showAction=");
            str.append(showAction);
            str.append(")");
            return str.toString();
        }
    }

    /**
     * Has no fields at all; its view type 0 is returned as a literal instead of being stored.
     */
    public final static class DfpAd extends HomeItem{

        @Override
        public int getViewType(){
            return 0;
        }
        public boolean equals(Object other){
            if(this==other) return true;
            if(!(other instanceof DfpAd)) return false;
            // the ad unit id is always null, so any two ads compare equal
            if(!Intrinsics.areEqual((Object) null, null)) return false;
            return true;
        }

        /**
         * Constant 0, which keeps hashing consistent with equals treating every DfpAd as equal.
         */
        public int hashCode(){
            return 0;
        }

        public String toString(){
            // Fixed text, since no instance has any state of its own to print.
            return "DfpAd(adUnitId=null)";
        }
    }
}
