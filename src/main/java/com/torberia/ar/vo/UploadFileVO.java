/*
 * Counts upload results. init resets the counters and sets the total, increase counts one success,
 * and finish becomes true once successes plus failures equal the total.
 */
package com.torberia.ar.vo;

public class UploadFileVO extends BaseVO {
    int total;
    int success;
    int fail;

    public boolean finish(){
        return total == success + fail;
    }

    public void increase(){
        success++;
    }

    public void init(int total){
        reset();
        this.total = total;
    }

    public void reset(){
        this.total = 0;
        this.success = 0;
        this.fail = 0;
    }
}
