#!/usr/bin/env python3
"""Copies src/main/java and stubs/ into target/src, leaving out the files named in
build/not-compiling.txt (one path a line, relative to the project's root; # starts a comment).
Both compilers read target/src. Files that were left out or deleted are removed from the copy."""
import os, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
out = os.environ.get("SRC_COPY", "target/src")
listfile = os.environ.get("NOT_COMPILING", "build/not-compiling.txt")
excluded = set()
if os.path.exists(listfile):
    for line in open(listfile, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            excluded.add(line)

wanted = {}
for top in ("src/main/java", "stubs"):
    for dirpath, _, files in os.walk(top):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            path = os.path.join(dirpath, f)
            if path in excluded:
                continue
            wanted[os.path.relpath(path, top)] = path

for dirpath, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(dirpath, f), out)
        if rel not in wanted:
            os.remove(os.path.join(dirpath, f))

for rel, src in wanted.items():
    dst = os.path.join(out, rel)
    if os.path.exists(dst) and os.path.getmtime(dst) == os.path.getmtime(src) \
            and os.path.getsize(dst) == os.path.getsize(src):
        continue
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copy2(src, dst)
print(f"copy_sources: {len(wanted)} files to {out}, {len(excluded)} left out")
