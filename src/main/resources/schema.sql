create table if not exists wf_owner_group (
	id varchar(64),
	post_code varchar(64),
	post_type varchar(16)
);

create table if not exists wf_post_mapping_org (
	post_id varchar(64),
	mapping_type varchar(16),
	mapping_value varchar(128),
	mapping_id varchar(64)
);

create table if not exists wf_need_handle (
	serial_number varchar(128),
	need_state varchar(16),
	need_user_name varchar(128),
	need_user_id varchar(64),
	need_mark varchar(128),
	need_start_time timestamp
);
