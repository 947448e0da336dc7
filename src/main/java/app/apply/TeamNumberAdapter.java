/*
 * Displays team members in item_team_number rows: the model fills the layout's binding
 * expressions, and code sets the level badge background from a resource id the model supplies.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.TeamNumber;

import base.BaseAdapter;

import app.databinding.TeamMemberBinding;

public class TeamNumberAdapter extends BaseAdapter<TeamNumber, TeamNumberAdapter.TeamNumberViewHolder> {

    @Override
    protected void onBind(@NonNull TeamNumberViewHolder holder, @NonNull TeamNumber item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected TeamNumberViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TeamMemberBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_team_number, parent, false);
        return new TeamNumberViewHolder(binding);
    }


    static class TeamNumberViewHolder extends RecyclerView.ViewHolder {
        TeamMemberBinding binding;

        TeamNumberViewHolder(TeamMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TeamNumber vo) {
            binding.setTeamNumber(vo);
            // Set on every bind from the model's resource id, so a recycled row never keeps
            // another member's badge.
            binding.memberLevel.setBackgroundResource(vo.getLevelBg());
            // Evaluates the team member bindings immediately so the row is complete before it is
            // shown.
            binding.executePendingBindings();
        }
    }

}
