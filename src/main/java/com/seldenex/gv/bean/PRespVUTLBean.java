/*
 * Holds a paged record-list response in which every value, even counts such as pageNo and
 * totalSize, is a List<String>. The records themselves are ContVUTLBean objects, whose fields are
 * again lists of strings. The outer bean carries pagination, result and business codes beside the
 * contVUTL list, and MyRecordResp reaches it through its PRespVUTL field. Getters return the
 * stored list and setters keep the list they are given, so a list changed later through either
 * path changes inside the bean too.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class PRespVUTLBean implements Serializable {


    /**
     * The outer bean has a fixed serialVersionUID; ContVUTLBean has none, so its ID is computed
     * from its own members.
     */
    private static final long serialVersionUID = 2553525823166645986L;

    /**
     * bizCode, resultCode and resultMsg hold status text as lists, so a reader has to pick an
     * element and deal with a null or empty list itself.
     */
    public List<String> bizCode;
    /**
     * Holds one ContVUTLBean per record and stays null until set.
     */
    public List<ContVUTLBean> contVUTL;
    /**
     * Paging numbers are strings inside lists, so arithmetic needs parsing first: a list holding
     * "2" becomes the int 2 through Integer.parseInt, which throws NumberFormatException on
     * non-numeric text.
     */
    public List<String> pageNo;
    public List<String> pageSize;
    public List<String> resultCode;
    public List<String> resultMsg;
    public List<String> totalPage;
    public List<String> totalSize;

    public List<String> getBizCode() {
        return bizCode;
    }

    public void setBizCode(List<String> bizCode) {
        this.bizCode = bizCode;
    }

    public List<ContVUTLBean> getContVUTL() {
        return contVUTL;
    }

    /**
     * Stores the list as passed; a null argument leaves contVUTL null.
     */
    public void setContVUTL(List<ContVUTLBean> contVUTL) {
        this.contVUTL = contVUTL;
    }

    public List<String> getPageNo() {
        return pageNo;
    }

    public void setPageNo(List<String> pageNo) {
        this.pageNo = pageNo;
    }

    public List<String> getPageSize() {
        return pageSize;
    }

    public void setPageSize(List<String> pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getResultCode() {
        return resultCode;
    }

    public void setResultCode(List<String> resultCode) {
        this.resultCode = resultCode;
    }

    public List<String> getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(List<String> resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<String> getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(List<String> totalPage) {
        this.totalPage = totalPage;
    }

    public List<String> getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(List<String> totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * ContVUTLBean is an inner class, so an instance needs an enclosing PRespVUTLBean (outer.new
     * ContVUTLBean()). Serializing it carries that outer bean along through the implicit outer
     * reference.
     */
    public class ContVUTLBean implements Serializable{

        /**
         * Like the outer fields, each attribute here is a list of strings, so numeric-looking
         * values such as fps, duration, videoSize and transcodeHeight arrive as text.
         */
        public List<String> acodec;
        /**
         * beginDate, endDate and recordTime stay unparsed strings; any date or time arithmetic
         * needs them parsed with a format chosen by the reader.
         */
        public List<String> beginDate;
        public List<String> con_play;
        public List<String> duration;
        public List<String> endDate;
        public List<String> flashPublishPath;
        public List<String> folderID;
        public List<String> fps;
        public List<String> imagePath;
        public List<String> imageType;
        public List<String> liveID;
        public List<String> location;
        /**
         * mediaFilePath, imagePath, flashPublishPath and urlPublishPath hold paths exactly as
         * given; this class does no joining or checking of them.
         */
        public List<String> mediaFilePath;
        public List<String> playerID;
        public List<String> recordTime;
        public List<String> resolution;
        public List<String> title;
        public List<String> total_play;
        public List<String> transcodeFormat;
        public List<String> transcodeHeight;
        public List<String> urlPublishPath;
        public List<String> vcodec;
        public List<String> videoID;
        public List<String> videoLabel;
        public List<String> videoName;
        /**
         * videoQuality and videoStatus come as strings in lists, so a switch on them matches text
         * rather than integer codes.
         */
        public List<String> videoQuality;
        public List<String> videoSize;
        public List<String> videoStatus;
        public List<String> videoView;
        public List<String> watchPassword;

        /**
         * Accessor pairs follow the field order, and each getter returns the field itself, so the
         * caller shares that list with this entry.
         */
        public List<String> getAcodec() {
            return acodec;
        }

        public void setAcodec(List<String> acodec) {
            this.acodec = acodec;
        }

        public List<String> getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(List<String> beginDate) {
            this.beginDate = beginDate;
        }


        /**
         * Turning duration into a number needs parsing, for example "120" through Integer.parseInt
         * gives 120; a null or empty list has no element to parse.
         */
        public List<String> getDuration() {
            return duration;
        }

        public void setDuration(List<String> duration) {
            this.duration = duration;
        }

        public List<String> getEndDate() {
            return endDate;
        }

        public void setEndDate(List<String> endDate) {
            this.endDate = endDate;
        }

        public List<String> getFlashPublishPath() {
            return flashPublishPath;
        }

        public void setFlashPublishPath(List<String> flashPublishPath) {
            this.flashPublishPath = flashPublishPath;
        }

        public List<String> getFolderID() {
            return folderID;
        }

        public void setFolderID(List<String> folderID) {
            this.folderID = folderID;
        }

        public List<String> getFps() {
            return fps;
        }

        public void setFps(List<String> fps) {
            this.fps = fps;
        }

        public List<String> getImagePath() {
            return imagePath;
        }

        public void setImagePath(List<String> imagePath) {
            this.imagePath = imagePath;
        }

        public List<String> getImageType() {
            return imageType;
        }

        public void setImageType(List<String> imageType) {
            this.imageType = imageType;
        }

        /**
         * liveID here is a List<String>, unlike the single String liveID in LiveInfo and
         * LiveChannelInfoBean.
         */
        public List<String> getLiveID() {
            return liveID;
        }

        public void setLiveID(List<String> liveID) {
            this.liveID = liveID;
        }


        public List<String> getMediaFilePath() {
            return mediaFilePath;
        }

        public void setMediaFilePath(List<String> mediaFilePath) {
            this.mediaFilePath = mediaFilePath;
        }

        public List<String> getPlayerID() {
            return playerID;
        }

        public void setPlayerID(List<String> playerID) {
            this.playerID = playerID;
        }

        public List<String> getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(List<String> recordTime) {
            this.recordTime = recordTime;
        }

        public List<String> getResolution() {
            return resolution;
        }

        public void setResolution(List<String> resolution) {
            this.resolution = resolution;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public List<String> getTranscodeFormat() {
            return transcodeFormat;
        }

        public void setTranscodeFormat(List<String> transcodeFormat) {
            this.transcodeFormat = transcodeFormat;
        }

        public List<String> getTranscodeHeight() {
            return transcodeHeight;
        }

        public void setTranscodeHeight(List<String> transcodeHeight) {
            this.transcodeHeight = transcodeHeight;
        }

        public List<String> getUrlPublishPath() {
            return urlPublishPath;
        }

        public void setUrlPublishPath(List<String> urlPublishPath) {
            this.urlPublishPath = urlPublishPath;
        }

        public List<String> getVcodec() {
            return vcodec;
        }

        public void setVcodec(List<String> vcodec) {
            this.vcodec = vcodec;
        }

        /**
         * Comparing two entries' videoID lists with equals checks them element by element, so two
         * distinct lists that each hold "5" are equal.
         */
        public List<String> getVideoID() {
            return videoID;
        }

        public void setVideoID(List<String> videoID) {
            this.videoID = videoID;
        }

        public List<String> getVideoLabel() {
            return videoLabel;
        }

        public void setVideoLabel(List<String> videoLabel) {
            this.videoLabel = videoLabel;
        }

        public List<String> getVideoName() {
            return videoName;
        }

        public void setVideoName(List<String> videoName) {
            this.videoName = videoName;
        }

        public List<String> getVideoQuality() {
            return videoQuality;
        }

        public void setVideoQuality(List<String> videoQuality) {
            this.videoQuality = videoQuality;
        }

        public List<String> getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(List<String> videoSize) {
            this.videoSize = videoSize;
        }

        public List<String> getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(List<String> videoStatus) {
            this.videoStatus = videoStatus;
        }

        public List<String> getVideoView() {
            return videoView;
        }

        public void setVideoView(List<String> videoView) {
            this.videoView = videoView;
        }

        public List<String> getWatchPassword() {
            return watchPassword;
        }

        public void setWatchPassword(List<String> watchPassword) {
            this.watchPassword = watchPassword;
        }
    }
}
